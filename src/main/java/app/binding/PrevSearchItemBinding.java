/*
 * Base binding for the item_prev_search row. It holds an image view and the display-name and name
 * text views as final fields, plus a protected DestinationHistory that setHistory implementations
 * store. Inflation goes through the static inflate pair: the three-argument form supplies
 * DataBindingUtil's default component and the four-argument form asks
 * ViewDataBinding.inflateInternal for the layout's binding. PrevSearchItemBindingImpl copies the
 * stored history's name and display name into the two texts.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvedex.radar.navigation.android2023.R;
import com.norvedex.radar.navigation.android2023.model.DestinationHistory;

public abstract class PrevSearchItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView displayNameText;

    @NonNull
    public final TextView nameText;

    /**
     * Written by setHistory and read in executeBindings; it may be null.
     */
    protected DestinationHistory history;

    protected PrevSearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    ImageView imageView, TextView displayNameText, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.displayNameText = displayNameText;
        this.nameText = nameText;
    }

    @NonNull
    public static PrevSearchItemBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. When attachToRoot is true the inflated view is
        // attached to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PrevSearchItemBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot,
                                                @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater,
                R.layout.item_prev_search, root, attachToRoot, component);
    }

    /**
     * PrevSearchItemBindingImpl stores the value, marks it dirty and requests a rebind; with null,
     * the next executeBindings passes null for both texts.
     */
    public abstract void setHistory(@Nullable DestinationHistory history);

}
