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

/**
 * Base binding for a previous-search item. In the subclass, the history variable fills the two
 * text views.
 */
public abstract class PrevSearchItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView displayNameText;

    @NonNull
    public final TextView nameText;

    /**
     * Set through setHistory and may be null.
     */
    protected DestinationHistory history;

    protected PrevSearchItemBinding(Object obj, View root, int localFieldCount,
                                    ImageView imageview, TextView textview, TextView textview1) {
        super(obj, root, localFieldCount);
        imageView = imageview;
        displayNameText = textview;
        nameText = textview1;
    }

    @NonNull
    public static PrevSearchItemBinding inflate(@NonNull LayoutInflater layoutinflater,
                                                @Nullable ViewGroup viewgroup, boolean flag) {
        // Uses the default binding component. When flag is true the inflated view is attached to
        // viewgroup.
        return inflate(layoutinflater, viewgroup, flag, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PrevSearchItemBinding inflate(@NonNull LayoutInflater layoutinflater,
                                                @Nullable ViewGroup viewgroup, boolean flag,
                                                @Nullable Object obj) {
        // The cast relies on item_prev_search being bound to a subclass of this class.
        return (PrevSearchItemBinding) ViewDataBinding.inflateInternal(layoutinflater,
                R.layout.item_prev_search, viewgroup, flag, obj);
    }

    /**
     * Null is allowed, and in the subclass shown it clears both texts.
     */
    public abstract void setHistory(@Nullable DestinationHistory history);

}
