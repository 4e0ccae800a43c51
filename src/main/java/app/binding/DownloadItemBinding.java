/*
 * Holds the selection checkbox and the label and summary texts of a download list item, and
 * inflates the item_download layout. The three-argument inflate supplies the default binding
 * component to the four-argument form, which inflates the resource. A subclass passes the views it
 * finds to the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvedex.radar.navigation.android2023.R;

public abstract class DownloadItemBinding extends ViewDataBinding {
    // views
    @NonNull
    public final AppCompatCheckBox cbSelected;
    @NonNull
    public final TextView label, summary;

    /**
     * The label argument comes before summary. Both are TextViews, so swapping them still
     * compiles.
     */
    protected DownloadItemBinding(Object _bindingComponent, View _root,
                                  int _localFieldCount, AppCompatCheckBox cbSelected, TextView label,
                                  TextView summary) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbSelected = cbSelected;
        this.label = label;
        this.summary = summary;
    }

    @NonNull
    public static DownloadItemBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root,
                                              boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DownloadItemBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root,
                                                           boolean attachToRoot,
                                                           @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_download, root, attachToRoot, component);
    }
}
