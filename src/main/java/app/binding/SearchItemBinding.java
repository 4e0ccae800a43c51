/*
 * Base binding for the item_search layout with two final TextView fields, firstText and
 * secondText, set by the protected constructor. The three-argument inflate supplies
 * DataBindingUtil's default component and defers to the four-argument one, which has
 * ViewDataBinding.inflateInternal inflate item_search and return its binding. No variables are
 * declared.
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

public abstract class SearchItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;

    protected SearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView firstText, TextView secondText) {
        // _localFieldCount goes to ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @NonNull
    public static SearchItemBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. When attachToRoot is true the inflated view is
        // attached to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SearchItemBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root, boolean attachToRoot,
                                            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_search, root, attachToRoot, component);
    }

}
