/*
 * Binds the home screen. It observes two LiveData values from the home view model and three nested
 * bindings, and records each change as a bit in mDirtyFlags. On the next rebind only the dirty
 * groups are turned into visibilities, animation techniques and text. Setters and change callbacks
 * set bits and request a rebind. executeBindings takes and clears the bits under the lock, reads
 * the current variables, computes values, applies them, and finally rebinds the three included
 * layouts. LiveData observation needs a lifecycle owner from setLifecycleOwner, which is also
 * pushed to the nested bindings.
 */
package app.binding;

import android.util.SparseIntArray;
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AnimationUtils;
import com.daimajia.androidanimations.library.Techniques;
import app.home.HomeViewModel;
import app.map.MapViewModel;

import com.airbnb.lottie.LottieAnimationView;
import com.norvedex.radar.navigation.android2023.R;
import com.norvedex.radar.navigation.android2023.ui.home.DestinationUI;
import com.norvedex.radar.navigation.android2023.ui.home.DownloadInfo;
import com.norvedex.radar.navigation.android2023.ui.home.HomeUIData;
import com.norvedex.radar.navigation.android2023.ui.home.PlaceInfo;

import org.osmdroid.views.MapView;

public class HomeScreenBindingImpl extends HomeScreenBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The layout has 28 binding slots. Slots 11, 12 and 14 are containers that each include
        // another layout. Those layouts' bindings land in slots 16, 17 and 18 respectively, and
        // the constructor casts those slots to the nested binding types.
        sIncludes = new IncludedLayouts(28);
        sIncludes.setIncludes(11, new String[]{"place_info"}, new int[]{16}, new int[]{R.layout.place_info});
        sIncludes.setIncludes(12, new String[]{"download_info_layout"}, new int[]{17}, new int[]{R.layout.download_info_layout});
        sIncludes.setIncludes(14, new String[]{"top_route_bar"}, new int[]{18}, new int[]{R.layout.top_route_bar});
        // Views that have only an id and no binding tag get slots 19 to 27.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.map, 19);
        sViewsWithIds.put(R.id.zoomLay, 20);
        sViewsWithIds.put(R.id.btnZoomIn, 21);
        sViewsWithIds.put(R.id.btnZoomOut, 22);
        sViewsWithIds.put(R.id.btnNav, 23);
        sViewsWithIds.put(R.id.guide1, 24);
        sViewsWithIds.put(R.id.btnShowDialog, 25);
        sViewsWithIds.put(R.id.listTitle, 26);
        sViewsWithIds.put(R.id.rvSearches, 27);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    // Dirty bits: 0x1 home UI, 0x2 destination UI, 0x4 place info, 0x8 download info, 0x10 top route bar,
    // 0x20 search view model, 0x40 enabled, 0x80 home view model, 0x100 full rebind.
    private long mDirtyFlags;

    public HomeScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns a 28-element array indexed by these slot
        // numbers, with slot 0 the root layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private HomeScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 5 as the number of observed local fields. Ids 0 and 1 are the home and
        // destination LiveData, and ids 2 to 4 are the nested bindings, matching the cases in
        // onFieldChange. Views are taken from slots by position, so this list must follow the
        // superclass parameter order.
        super(bindingComponent, root, 5, (ConstraintLayout) bindings[15], (ImageView) bindings[6], (ImageView) bindings[3], (LottieAnimationView) bindings[10], (ImageView) bindings[5], (ImageView) bindings[23], (FrameLayout) bindings[1], (FrameLayout) bindings[7], (FrameLayout) bindings[25], (LottieAnimationView) bindings[4], (ImageView) bindings[21], (ImageView) bindings[22], (Guideline) bindings[24], (LocationInfoBinding) bindings[17], (CardView) bindings[12], (FrameLayout) bindings[11], (FrameLayout) bindings[14], (TextView) bindings[26], (MapView) bindings[19], (ListItemBinding) bindings[16], (ProgressBar) bindings[9], (RecyclerView) bindings[8], (RecyclerView) bindings[27], (ConstraintLayout) bindings[13], (DestinationFragmentBinding) bindings[18], (TextView) bindings[2], (LinearLayoutCompat) bindings[20]);
        // The all-ones value is replaced by 0x100 when invalidateAll runs at the end of the
        // constructor.
        this.mDirtyFlags = -1L;
        // Clears the layout tags that mapBindings used to find these views. Views found only by
        // id, such as btnNav, are not in this list.
        this.previousSearchLayout.setTag(null);
        this.btnDownloaded.setTag(null);
        this.btnDestination.setTag(null);
        this.btnExpert.setTag(null);
        this.btnInternet.setTag(null);
        this.btnSearch.setTag(null);
        this.btnSelectLocation.setTag(null);
        this.btnSubscription.setTag(null);
        // Marks the nested binding as contained by this one, as is done for placeInfo and
        // topRouteBar below.
        this.setContainedBinding(this.downloadInfo);
        this.downloadInfoCard.setTag(null);
        this.placeContainer.setTag(null);
        this.overlayContainer.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setContainedBinding(this.placeInfo);
        this.progressBar.setTag(null);
        this.rvCategories.setTag(null);
        this.topRouteContainer.setTag(null);
        this.setContainedBinding(this.topRouteBar);
        this.searchTitle.setTag(null);
        this.setRootTag(root);
        // Full invalidation runs last, after the root tag is set and every nested binding is
        // registered, so the first rebind covers all views.
        this.invalidateAll();
    }

    /**
     * Field id 0 means the LiveData value itself changed. That sets destination bit 0x2 and
     * returns true, so a rebind is requested; any other id is ignored.
     */
    private boolean onChangeDestinationUi(androidx.lifecycle.MutableLiveData<DestinationUI> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same pattern for the home UI LiveData, which sets bit 0x1.
     */
    private boolean onChangeHomeUi(androidx.lifecycle.MutableLiveData<HomeUIData> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * A change reported by the nested download-info binding sets bit 0x8 and is reported as
     * handled.
     */
    private boolean onChangeDownloadInfo(LocationInfoBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * A change from the nested place-info binding sets bit 0x4.
     */
    private boolean onChangePlaceInfo(ListItemBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * A change from the nested top-route binding sets bit 0x10.
     */
    private boolean onChangeTopRouteBar(DestinationFragmentBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the local field id given at registration: 0 is home UI, 1 destination UI,
        // 2 place info, 3 download info and 4 top route bar. The cast relies on that registration.
        // An unknown id returns false and triggers no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeHomeUi((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return onChangeDestinationUi((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2:
                return onChangePlaceInfo((ListItemBinding) object, fieldId);
            case 3:
                return onChangeDownloadInfo((LocationInfoBinding) object, fieldId);
            case 4:
                return onChangeTopRouteBar((DestinationFragmentBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed on to all three nested bindings so their own LiveData observation
        // follows the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.placeInfo.setLifecycleOwner(lifecycleOwner);
        this.downloadInfo.setLifecycleOwner(lifecycleOwner);
        this.topRouteBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setSearchViewModel(@Nullable MapViewModel searchViewModel) {
        // Each setter follows the same order. It stores the value, sets its dirty bit under the
        // lock, notifies listeners of the property id, then requests a rebind that reads the
        // stored value. Here the bit is 0x20 and the id is 4.
        this.searchViewModel = searchViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setEnabled(@Nullable Boolean enabled) {
        // Bit 0x40 with property id 1; only the expert button visibility depends on it.
        this.enabled = enabled;
        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }

        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setHomeViewModel(@Nullable HomeViewModel homeViewModel) {
        // Bit 0x80 with property id 3. Every mask that reads the home view model includes 0x80, so
        // both LiveData registrations and both nested models are refreshed.
        this.homeViewModel = homeViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 128L;
        }

        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if this binding has any dirty bit or any nested binding still has
        // pending bindings. The nested checks run outside the lock.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.placeInfo.hasPendingBindings()) {
            return true;
        } else if (this.downloadInfo.hasPendingBindings()) {
            return true;
        } else if (this.topRouteBar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is the full-rebind bit, which every mask tested in executeBindings contains,
            // so all branches run. The nested bindings are invalidated as well because they keep
            // their own flags.
            this.mDirtyFlags = 256L;
        }

        this.placeInfo.invalidateAll();
        this.downloadInfo.invalidateAll();
        this.topRouteBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts variable ids 1 (enabled), 3 (home view model) and 4 (search view model). A value
        // of the wrong type for an id throws ClassCastException; any other id returns false.
        switch (variableId) {
            case 1: setEnabled((Boolean) variable); return true;
            case 3: setHomeViewModel((HomeViewModel) variable); return true;
            case 4: setSearchViewModel((MapViewModel) variable); return true;
            default: return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the bits under the lock. A change that arrives while views are being
        // updated then sets fresh bits and causes another rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        MapViewModel searchViewModel = this.searchViewModel;
        Boolean enabledBinding = this.enabled;
        HomeViewModel homeViewModel = this.homeViewModel;

        // 0x1c1 is full rebind 0x100, home view model 0x80, enabled 0x40 and home UI 0x1. enabled
        // is unboxed only when one of these is set, and a null Boolean gives false.
        long homeUiOrEnabledDirty = dirtyFlags & 0x1c1L;
        boolean enabled = homeUiOrEnabledDirty != 0L ? safeUnbox(enabledBinding) : false;
        DestinationUI destinationUi = null;
        HomeUIData homeUi;
        Techniques downloadInfoShowHideLayDownloadInfoTechnique;
        Techniques placeInfoShowHideLayPlaceInfoTechnique;
        int placeInfoSearchTitle;
        Techniques previousSearchAnimation;
        int destinationUiBtnSelectLocationVisibility;
        int hideUIButtonsVisibility;
        int btnExpertVisibility;
        int progressBarVisibility;
        Techniques destinationTopBarAnimation;
        // 0x1c3 adds destination bit 0x2, so this block runs when either LiveData-driven group
        // needs work. Otherwise every computed value keeps a placeholder that no apply step below
        // reads.
        if ((dirtyFlags & 0x1c3L) != 0L) {
            if (homeUiOrEnabledDirty != 0L) {
                LiveData<HomeUIData> homeUiLiveData;
                if (homeViewModel != null) {
                    homeUiLiveData = homeViewModel.getHomeUi();
                } else {
                    homeUiLiveData = null;
                }
                // Points local field 0 at whatever LiveData the current model returns, replacing
                // the previous registration. With no model, null is passed and the registration is
                // cleared.
                this.updateLiveDataRegistration(0, homeUiLiveData);
                if (homeUiLiveData != null) {
                    homeUi = homeUiLiveData.getValue();
                } else {
                    homeUi = null;
                }
                // Starts as GONE and is switched to VISIBLE below unless the home UI asks to hide
                // the buttons.
                hideUIButtonsVisibility = View.GONE;
                // 0x181 leaves out the enabled bit. When only enabled changed, the home UI values
                // below are not recomputed, and the views they feed are not touched.
                long homeUiDirty = dirtyFlags & 0x181L;
                if (homeUiDirty != 0L) {
                    DownloadInfo downloadInfo;
                    PlaceInfo placeInfo;
                    boolean progressVisibility;
                    if (homeUi != null) {
                        downloadInfo = homeUi.getDownloadInfo();
                        destinationTopBarAnimation = homeUi.getDestinationTopBarAnimation();
                        placeInfo = homeUi.getPlaceInfo();
                        progressVisibility = homeUi.getProgressVisibility();
                        previousSearchAnimation = homeUi.getPreviousSearchAnimation();
                    } else {
                        downloadInfo = null;
                        destinationTopBarAnimation = null;
                        placeInfo = null;
                        previousSearchAnimation = null;
                        progressVisibility = false;
                    }
                    if (homeUiDirty != 0L) {
                        // Records the chosen case in a higher bit of the local copy only;
                        // mDirtyFlags is not affected.
                        dirtyFlags |= progressVisibility ? 1024L : 512L;
                    }
                    if (downloadInfo != null) {
                        downloadInfoShowHideLayDownloadInfoTechnique = downloadInfo.getShowHideLayDownloadInfoTechnique();
                    } else {
                        downloadInfoShowHideLayDownloadInfoTechnique = null;
                    }
                    if (placeInfo != null) {
                        placeInfoShowHideLayPlaceInfoTechnique = placeInfo.getShowHideLayPlaceInfoTechnique();
                        placeInfoSearchTitle = placeInfo.getSearchTitle();
                    } else {
                        placeInfoShowHideLayPlaceInfoTechnique = null;
                        placeInfoSearchTitle = 0;
                    }
                    // Example: getProgressVisibility true gives VISIBLE; false, or a null home UI,
                    // gives GONE.
                    if (!progressVisibility) {
                        progressBarVisibility = View.GONE;
                    } else {
                        progressBarVisibility = View.VISIBLE;
                    }
                } else {
                    downloadInfoShowHideLayDownloadInfoTechnique = null;
                    placeInfoShowHideLayPlaceInfoTechnique = null;
                    destinationTopBarAnimation = null;
                    previousSearchAnimation = null;
                    placeInfoSearchTitle = 0;
                    progressBarVisibility = 0;
                }
                boolean hideUIButtons;
                if (homeUi != null) {
                    hideUIButtons = homeUi.getHideUIButtons();
                } else {
                    hideUIButtons = false;
                }
                if ((dirtyFlags & 0x181L) != 0L) {
                    dirtyFlags |= hideUIButtons ? 4096L : 2048L;
                }
                // Example: enabled true and hideUIButtons false give VISIBLE for btnExpert.
                // enabled false or null, or hideUIButtons true, give GONE. This value is
                // recomputed when enabled alone changes, unlike the other visibilities.
                boolean showExpertButton = enabled & !hideUIButtons;
                if ((dirtyFlags & 0x1c1L) != 0L) {
                    dirtyFlags |= showExpertButton ? 16384L : 8192L;
                }
                btnExpertVisibility = showExpertButton ? View.VISIBLE : View.GONE;
                // Example: with the home UI dirty and hideUIButtons true, the download,
                // destination, internet and search buttons and the category list stay GONE; with
                // false they become VISIBLE. When only enabled is dirty the value becomes VISIBLE,
                // but it is not applied because the apply block needs 0x181.
                if ((dirtyFlags & 0x181L) == 0L || !hideUIButtons) {
                    hideUIButtonsVisibility = View.VISIBLE;
                }
            } else {
                homeUi = null;
                downloadInfoShowHideLayDownloadInfoTechnique = null;
                placeInfoShowHideLayPlaceInfoTechnique = null;
                destinationTopBarAnimation = null;
                previousSearchAnimation = null;
                btnExpertVisibility = 0;
                hideUIButtonsVisibility = 0;
                placeInfoSearchTitle = 0;
                progressBarVisibility = 0;
            }
            // 0x182 is full rebind, home view model or destination UI. Registration slot 1 is
            // refreshed the same way as slot 0.
            if ((dirtyFlags & 0x182L) != 0L) {
                LiveData<DestinationUI> destinationUiLiveData;
                if (homeViewModel != null) {
                    destinationUiLiveData = homeViewModel.getDestinationUi();
                } else {
                    destinationUiLiveData = null;
                }
                this.updateLiveDataRegistration(1, destinationUiLiveData);
                if (destinationUiLiveData != null) {
                    destinationUi = destinationUiLiveData.getValue();
                }
                if (destinationUi != null) {
                    destinationUiBtnSelectLocationVisibility = destinationUi.getBtnSelectLocationVisibility();
                } else {
                    // With no destination UI, btnSelectLocation is left visible.
                    destinationUiBtnSelectLocationVisibility = View.VISIBLE;
                }
            } else {
                destinationUiBtnSelectLocationVisibility = 0;
            }
        } else {
            destinationTopBarAnimation = null;
            downloadInfoShowHideLayDownloadInfoTechnique = null;
            placeInfoShowHideLayPlaceInfoTechnique = null;
            previousSearchAnimation = null;
            homeUi = null;
            progressBarVisibility = 0;
            placeInfoSearchTitle = 0;
            btnExpertVisibility = 0;
            hideUIButtonsVisibility = 0;
            destinationUiBtnSelectLocationVisibility = 0;
        }

        if ((dirtyFlags & 0x181L) != 0L) {
            // Applied only when the home UI group is dirty. A null technique or home UI is passed
            // straight to AnimationUtils, and its handling decides the resulting view state.
            AnimationUtils.setVisibilityWithTechniques(this.previousSearchLayout, previousSearchAnimation);
            this.btnDownloaded.setVisibility(hideUIButtonsVisibility);
            this.btnDestination.setVisibility(hideUIButtonsVisibility);
            this.btnInternet.setVisibility(hideUIButtonsVisibility);
            this.btnSearch.setVisibility(hideUIButtonsVisibility);
            AnimationUtils.updateVisibility(this.btnSubscription, homeUi);
            AnimationUtils.setVisibilityWithTechniques(this.downloadInfoCard, downloadInfoShowHideLayDownloadInfoTechnique);
            AnimationUtils.setVisibilityWithTechniques(this.placeContainer, placeInfoShowHideLayPlaceInfoTechnique);
            this.progressBar.setVisibility(progressBarVisibility);
            this.rvCategories.setVisibility(hideUIButtonsVisibility);
            AnimationUtils.setVisibilityWithTechniques(this.topRouteContainer, destinationTopBarAnimation);
            // The title is set from a string resource id taken from the place info.
            this.searchTitle.setText(placeInfoSearchTitle);
        }

        if ((dirtyFlags & 0x1c1L) != 0L) {
            // The mask includes the enabled bit, so this is the one view updated when only enabled
            // changes.
            this.btnExpert.setVisibility(btnExpertVisibility);
        }

        if ((dirtyFlags & 0x182L) != 0L) {
            this.btnSelectLocation.setVisibility(destinationUiBtnSelectLocationVisibility);
        }

        // 0x120 is full rebind or search view model; the download-info binding receives the map
        // view model, not the home one.
        if ((dirtyFlags & 0x120L) != 0L) {
            this.downloadInfo.setViewModel(searchViewModel);
        }

        if ((dirtyFlags & 0x180L) != 0L) {
            // Both nested bindings share the home view model and are updated when it changes or on
            // a full rebind.
            this.placeInfo.setViewModel(homeViewModel);
            this.topRouteBar.setViewModel(homeViewModel);
        }

        // The nested bindings are rebound at the end of every pass, after their view models are
        // set, so they pick up the new models in this pass.
        executeBindingsOn(this.placeInfo);
        executeBindingsOn(this.downloadInfo);
        executeBindingsOn(this.topRouteBar);
    }
}
