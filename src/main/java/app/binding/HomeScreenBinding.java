/*
 * Declares the home screen's views and its three bindable variables, for a generated subclass to
 * fill. The constructor receives every view already resolved and stores it in a public final
 * field. It passes the root and the observed-field count on to ViewDataBinding. Arguments are
 * positional, so a subclass must pass views in exactly this parameter order. The subclass setters
 * store into the protected variables, and its rebind reads them back to decide what each view
 * shows.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.home.HomeViewModel;
import app.map.MapViewModel;

import com.airbnb.lottie.LottieAnimationView;

import org.osmdroid.views.MapView;

public abstract class HomeScreenBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout previousSearchLayout;
    @NonNull
    public final ImageView btnDownloaded;
    @NonNull
    public final ImageView btnDestination;
    /**
     * A Lottie animation view used as a button; its visibility depends both on enabled and on
     * whether the home UI hides buttons.
     */
    @NonNull
    public final LottieAnimationView btnExpert;
    @NonNull
    public final ImageView btnInternet;
    @NonNull
    public final ImageView btnNav;
    @NonNull
    public final FrameLayout btnSearch;
    @NonNull
    public final FrameLayout btnSelectLocation;
    @NonNull
    public final FrameLayout btnShowDialog;
    /**
     * Also a Lottie view; the subclass hands its visibility to AnimationUtils together with the
     * whole home UI value.
     */
    @NonNull
    public final LottieAnimationView btnSubscription;
    @NonNull
    public final ImageView btnZoomIn;
    @NonNull
    public final ImageView btnZoomOut;
    @NonNull
    public final Guideline guideline;
    /**
     * A nested binding for an included layout rather than a plain view, like placeInfo and
     * topRouteBar. The subclass forwards lifecycle owner, invalidation, pending-binding checks and
     * rebinds to each of the three.
     */
    @NonNull
    public final LocationInfoBinding downloadInfo;
    @NonNull
    public final CardView downloadInfoCard;
    @NonNull
    public final FrameLayout placeContainer;
    @NonNull
    public final FrameLayout overlayContainer;
    @NonNull
    public final TextView listTitle;
    /**
     * The map view found by id; no bound value is written to it here.
     */
    @NonNull
    public final MapView map;
    @NonNull
    public final ListItemBinding placeInfo;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView rvCategories;
    @NonNull
    public final RecyclerView rvSearches;
    @NonNull
    public final ConstraintLayout topRouteContainer;
    @NonNull
    public final DestinationFragmentBinding topRouteBar;
    @NonNull
    public final TextView searchTitle;
    @NonNull
    public final LinearLayoutCompat zoomLayout;
    /**
     * Read during rebinding and passed to the download-info nested binding.
     */
    protected MapViewModel searchViewModel;
    /**
     * Boxed so it can be null; during rebinding a null value counts as false.
     */
    protected Boolean enabled;
    /**
     * Source of the home and destination LiveData that drive most visibilities, and the model
     * given to the place-info and top-route nested bindings.
     */
    protected HomeViewModel homeViewModel;

    /**
     * The parameter order must match the positional slot casts in the subclass constructor; a
     * mismatch fails there with ClassCastException or puts the wrong view in a field.
     */
    protected HomeScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout previousSearchLayout, ImageView btnDownloaded, ImageView btnDestination, LottieAnimationView btnExpert, ImageView btnInternet, ImageView btnNav, FrameLayout btnSearch, FrameLayout btnSelectLocation, FrameLayout btnShowDialog, LottieAnimationView btnSubscription, ImageView btnZoomIn, ImageView btnZoomOut, Guideline guideline, LocationInfoBinding downloadInfo, CardView downloadInfoCard, FrameLayout placeContainer, FrameLayout overlayContainer, TextView listTitle, MapView map, ListItemBinding placeInfo, ProgressBar progressBar, RecyclerView rvCategories, RecyclerView rvSearches, ConstraintLayout topRouteContainer, DestinationFragmentBinding topRouteBar, TextView searchTitle, LinearLayoutCompat zoomLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.previousSearchLayout = previousSearchLayout;
        this.btnDownloaded = btnDownloaded;
        this.btnDestination = btnDestination;
        this.btnExpert = btnExpert;
        this.btnInternet = btnInternet;
        this.btnNav = btnNav;
        this.btnSearch = btnSearch;
        this.btnSelectLocation = btnSelectLocation;
        this.btnShowDialog = btnShowDialog;
        this.btnSubscription = btnSubscription;
        this.btnZoomIn = btnZoomIn;
        this.btnZoomOut = btnZoomOut;
        this.guideline = guideline;
        this.downloadInfo = downloadInfo;
        this.downloadInfoCard = downloadInfoCard;
        this.placeContainer = placeContainer;
        this.overlayContainer = overlayContainer;
        this.listTitle = listTitle;
        this.map = map;
        this.placeInfo = placeInfo;
        this.progressBar = progressBar;
        this.rvCategories = rvCategories;
        this.rvSearches = rvSearches;
        this.topRouteContainer = topRouteContainer;
        this.topRouteBar = topRouteBar;
        this.searchTitle = searchTitle;
        this.zoomLayout = zoomLayout;
    }

    /**
     * The subclass implementation marks its dirty bit, notifies the property and requests a
     * rebind.
     */
    public abstract void setSearchViewModel(@Nullable MapViewModel searchViewModel);

    /**
     * A null value is accepted and treated as false when the expert button visibility is computed.
     */
    public abstract void setEnabled(@Nullable Boolean enabled);

    /**
     * Changing this re-points both LiveData registrations on the next rebind.
     */
    public abstract void setHomeViewModel(@Nullable HomeViewModel homeViewModel);
}
