/*
 * Base binding for the item_history layout: it holds the delete button, date text and history text
 * as final public fields that a subclass supplies through the protected constructor. The two
 * static inflate methods are the entry point. The three-argument one fills in DataBindingUtil's
 * default component and delegates to the four-argument one, which has
 * ViewDataBinding.inflateInternal inflate the layout and return its binding.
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

public abstract class HistoryItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView deleteButton;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView historyText;

    protected HistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 ImageView deleteButton, TextView dateText,
                                 TextView historyText) {
        // _localFieldCount tells ViewDataBinding how many observable fields to track;
        // HistoryCardBinding passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteButton = deleteButton;
        this.dateText = dateText;
        this.historyText = historyText;
    }

    @NonNull
    public static HistoryItemBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root,
                                             boolean attachToRoot) {
        // Uses the default binding component. When attachToRoot is true the inflated view is attached
        // to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HistoryItemBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot,
                                             @Nullable Object component) {
        // root may be null; LayoutInflater then inflates without a parent and attachToRoot has no
        // effect.
        return ViewDataBinding.inflateInternal(inflater,
                R.layout.item_history, root, attachToRoot, component);
    }

}
