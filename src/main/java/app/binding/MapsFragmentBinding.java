/*
 * Abstract binding for the maps screen. It holds the add-map and search frames, the back and
 * delete-maps text views, the downloads RecyclerView and the search input as final public fields.
 * MapsFragmentBindingImpl finds these views and passes them in through the protected constructor;
 * this class binds no data and declares no variables.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rengwuxian.materialedittext.MaterialEditText;

public abstract class MapsFragmentBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout addMapButton;
    @NonNull
    public final TextView backButton;
    @NonNull
    public final TextView deleteMapsButton;
    @NonNull
    public final FrameLayout searchLayout;
    @NonNull
    public final RecyclerView downloadsList;
    @NonNull
    public final MaterialEditText searchInput;

    protected MapsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  FrameLayout addMapButton, TextView backButton, TextView deleteMapsButton,
                                  FrameLayout searchLayout, RecyclerView downloadsList,
                                  MaterialEditText searchInput) {
        // _localFieldCount goes straight to ViewDataBinding; MapsFragmentBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.addMapButton = addMapButton;
        this.backButton = backButton;
        this.deleteMapsButton = deleteMapsButton;
        this.searchLayout = searchLayout;
        this.downloadsList = downloadsList;
        this.searchInput = searchInput;
    }

}
