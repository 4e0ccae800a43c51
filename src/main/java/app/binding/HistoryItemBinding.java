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

/**
 * Base binding for the history item layout. It exposes the layout's three views and inflates it.
 */
public abstract class HistoryItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView deleteButton;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView historyText;

    protected HistoryItemBinding(Object obj, View root, int localFieldCount,
                                 ImageView imageview, TextView textview,
                                 TextView textview1) {
        super(obj, root, localFieldCount);
        deleteButton = imageview;
        dateText = textview;
        historyText = textview1;
    }

    @NonNull
    public static HistoryItemBinding inflate(@NonNull LayoutInflater layoutinflater,
                                             @Nullable ViewGroup viewgroup,
                                             boolean flag) {
        // Uses the default binding component. When flag is true the inflated view is attached to
        // viewgroup.
        return inflate(layoutinflater, viewgroup, flag, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HistoryItemBinding inflate(@NonNull LayoutInflater layoutinflater,
                                             @Nullable ViewGroup viewgroup, boolean flag,
                                             @Nullable Object obj) {
        // The cast relies on item_history being bound to a subclass of this class.
        return (HistoryItemBinding) ViewDataBinding.inflateInternal(layoutinflater,
                R.layout.item_history, viewgroup, flag, obj);
    }

}
