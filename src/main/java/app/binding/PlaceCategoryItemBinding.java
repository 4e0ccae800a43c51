/*
 * Base binding for the item_place_category layout, exposing its single category TextView as a
 * final field set by the protected constructor. The three-argument inflate supplies
 * DataBindingUtil's default component and forwards to the four-argument form, which inflates the
 * layout through ViewDataBinding.inflateInternal. CategoryCardBinding is a subclass that provides
 * the view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvedex.radar.navigation.android2023.R;

public abstract class PlaceCategoryItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView categoryText;

    protected PlaceCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView categoryText) {
        // _localFieldCount is handed to ViewDataBinding; CategoryCardBinding passes 0 because it
        // observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryText = categoryText;
    }

    @NonNull
    public static PlaceCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PlaceCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_place_category, attaching it to root when attachToRoot is true, and returns
        // its binding.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_place_category, root, attachToRoot, component);
    }

}
