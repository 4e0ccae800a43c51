/*
 * Holds a subscription item's title, subtitle and RelativeLayout container, and inflates the
 * item_subscription layout into a binding through ViewDataBinding.inflateInternal.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvedex.radar.navigation.android2023.R;

public abstract class SubscriptionItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView title;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final TextView subtitle;

    /**
     * The views arrive already resolved by a concrete subclass, in the order title, container,
     * subtitle.
     */
    protected SubscriptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title, RelativeLayout container, TextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.container = container;
        this.subtitle = subtitle;
    }

    @NonNull
    public static SubscriptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using the default component set in DataBindingUtil, if one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SubscriptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot is passed through unchanged, so with true the inflated view is added to
        // root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_subscription, root, attachToRoot, component);
    }
}
