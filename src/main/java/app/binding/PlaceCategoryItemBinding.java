package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvedex.radar.navigation.android2023.R;

/**
 * Base binding for the place-category item layout, exposing its single text view.
 */
public abstract class PlaceCategoryItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView categoryText;

    protected PlaceCategoryItemBinding(Object obj, View root, int localFieldCount, TextView textview) {
        super(obj, root, localFieldCount);
        categoryText = textview;
    }

    @NonNull
    public static PlaceCategoryItemBinding inflate(@NonNull LayoutInflater layoutinflater, @Nullable ViewGroup viewgroup, boolean flag) {
        // Same as the four-argument form, using the default binding component.
        return inflate(layoutinflater, viewgroup, flag, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PlaceCategoryItemBinding inflate(@NonNull LayoutInflater layoutinflater, @Nullable ViewGroup viewgroup, boolean flag, @Nullable Object obj) {
        // Inflates item_place_category, attaching it to viewgroup when flag is true, and returns
        // its binding.
        return (PlaceCategoryItemBinding) ViewDataBinding.inflateInternal(layoutinflater, R.layout.item_place_category, viewgroup, flag, obj);
    }

}
