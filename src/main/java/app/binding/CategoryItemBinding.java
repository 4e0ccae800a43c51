/*
 * Holds the title text and the nested sub-category list of the category item layout, and inflates
 * that layout through the data binding library. The three-argument inflate fills in the default
 * binding component and passes on to the four-argument form. That form hands the item_category
 * layout resource to inflateInternal. A subclass finds the views and supplies them to the
 * constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.norvedex.radar.navigation.android2023.R;

public abstract class CategoryItemBinding extends ViewDataBinding {
    // views
    @NonNull
    public final RecyclerView rvSubCategory;
    @NonNull
    public final TextView txtTitle;

    /**
     * Takes views already found in the inflated hierarchy. _localFieldCount is the number of
     * observed fields the subclass tracks, and it goes straight to ViewDataBinding.
     */
    protected CategoryItemBinding(Object _bindingComponent, View _root,
                                     int _localFieldCount, RecyclerView rvSubCategory, TextView txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvSubCategory = rvSubCategory;
        this.txtTitle = txtTitle;
    }

    @NonNull
    public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root,
                                      boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root,
                                                   boolean attachToRoot,
                                                   @Nullable Object component) {
        // The return value is cast to this type on return, so if another binding class is tied to
        // this layout, a ClassCastException is thrown here.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_category, root, attachToRoot, component);
    }
}
