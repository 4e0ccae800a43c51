/*
 * Exposes the allow and not-now controls of the permission dialog and inflates the
 * dialog_permission layout with the data binding library. The three-argument inflate adds the
 * default binding component, and the four-argument form inflates the resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvedex.radar.navigation.android2023.R;

public abstract class PermissionDialogBinding extends ViewDataBinding {
    // views
    @NonNull
    public final Button btnAllow;
    /**
     * A TextView, not a Button, despite the btn prefix. It still takes a click listener like any
     * view.
     */
    @NonNull
    public final TextView btnNotNow;

    protected PermissionDialogBinding(Object _bindingComponent, View _root,
                             int _localFieldCount, Button btnAllow,
                                        TextView btnNotNow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAllow = btnAllow;
        this.btnNotNow = btnNotNow;
    }

    @NonNull
    public static PermissionDialogBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root,
                                      boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PermissionDialogBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root,
                                                   boolean attachToRoot,
                                                   @Nullable Object component) {
        // The attachToRoot flag decides whether the inflated dialog hierarchy is added to root or
        // only measured against it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_permission, root, attachToRoot, component);
    }
}
