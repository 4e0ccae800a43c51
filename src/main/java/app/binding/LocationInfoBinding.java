/*
 * Abstract binding for the location dialog. It exposes the dismiss and download controls and the
 * city, country and map-size texts as final fields, plus a protected viewModel that setViewModel
 * stores before a rebind. LocationDialogBinding supplies the views and turns viewModel into text
 * in executeBindings.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.map.MapViewModel;

public abstract class LocationInfoBinding extends ViewDataBinding {

    @NonNull
    public final ImageView dismissButton;
    @NonNull
    public final FrameLayout downloadButton;
    @NonNull
    public final TextView cityText;
    @NonNull
    public final TextView countryText;
    @NonNull
    public final TextView mapSizeText;
    protected MapViewModel viewModel;

    protected LocationInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView dismissButton, FrameLayout downloadButton, TextView cityText, TextView countryText, TextView mapSizeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dismissButton = dismissButton;
        this.downloadButton = downloadButton;
        this.cityText = cityText;
        this.countryText = countryText;
        this.mapSizeText = mapSizeText;
    }

    /**
     * LocationDialogBinding stores the model, marks it dirty and requests a rebind; null is
     * allowed and leads to the texts being bound from no data.
     */
    public abstract void setViewModel(@Nullable MapViewModel viewModel);

}
