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
 * Base binding for the search item layout with two text views.
 */
public abstract class SearchItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;

    protected SearchItemBinding(Object obj, View root, int localFieldCount, TextView textview, TextView textview1) {
        super(obj, root, localFieldCount);
        firstText = textview;
        secondText = textview1;
    }

    @NonNull
    public static SearchItemBinding inflate(@NonNull LayoutInflater layoutinflater,
                                            @Nullable ViewGroup viewgroup, boolean flag) {
        // Uses the default binding component. When flag is true the inflated view is attached to
        // viewgroup.
        return inflate(layoutinflater, viewgroup, flag, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SearchItemBinding inflate(@NonNull LayoutInflater layoutinflater,
                                            @Nullable ViewGroup viewgroup, boolean flag,
                                            @Nullable Object obj) {
        // The cast relies on item_search being bound to a subclass of this class.
        return (SearchItemBinding) ViewDataBinding.inflateInternal(layoutinflater, R.layout.item_search, viewgroup, flag, obj);
    }

}
