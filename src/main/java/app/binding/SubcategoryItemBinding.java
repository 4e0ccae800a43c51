/*
 * Holds the subcategory item's name text view and inflates the item layout into a binding. Both
 * inflate overloads end in ViewDataBinding.inflateInternal with the item_subcategory layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvedex.radar.navigation.android2023.R;

public abstract class SubcategoryItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView name;

    protected SubcategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView name) {
        super(_bindingComponent, _root, _localFieldCount);
        this.name = name;
    }

    @NonNull
    public static SubcategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent set globally through DataBindingUtil, or null if
        // none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SubcategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The concrete binding class is chosen for the layout; the caller receives it as this
        // abstract type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_subcategory, root, attachToRoot, component);
    }
}
