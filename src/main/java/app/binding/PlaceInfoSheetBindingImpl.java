/*
 * Fills a place-info sheet from a HomeViewModel. executeBindings follows viewModel.homeUi, a
 * LiveData of HomeUIData, to its placeInfo. It then writes the title, address, distance, walking
 * and driving texts and the warning text, plus the progress bar's visibility and the call button's
 * enabled state and alpha. The view model is held in this.viewModel. setViewModel marks 0x2, a
 * homeUi emission marks 0x1 through onFieldChange, and invalidateAll sets 0x4, each inside
 * synchronized(this). Any of these bits makes executeBindings redo every read and write, since all
 * its blocks test the mask 0x7.
 */
package app.binding;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import adapters.BindingAdapters;
import com.norvedex.radar.navigation.android2023.R;
import com.norvedex.radar.navigation.android2023.ui.home.HomeUIData;
import app.home.HomeViewModel;

public class PlaceInfoSheetBindingImpl extends ListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with no binding expression, found by id, take slots 9 to 13. Slots 1 to 8 are the
        // tagged views whose tags the constructor clears, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtDivider, 9);
        sViewsWithIds.put(R.id.btnDismissPlaceInfo, 10);
        sViewsWithIds.put(R.id.buttons, 11);
        sViewsWithIds.put(R.id.btnShare, 12);
        sViewsWithIds.put(R.id.btnStart, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public PlaceInfoSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots, indices 0 to 13, covering every index used in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private PlaceInfoSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed local field, slot 0, which executeBindings uses for homeUi.
        // Each cast passes a fixed array slot to a base-class parameter by position, so the order
        // must match that constructor.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.btnCall.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingBar.setTag(null);
        this.title.setTag(null);
        this.subtitleText.setTag(null);
        this.distanceText.setTag(null);
        this.byCarText.setTag(null);
        this.byWalkText.setTag(null);
        this.warningText.setTag(null);
        setRootTag(root);
        // Forces a first full pass; with no view model, the defaults described in executeBindings
        // apply.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops any other pending bits; 0x4 on its own still rewrites every
                // view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the homeUi LiveData, is registered; any other id returns false and
        // causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeData((androidx.lifecycle.MutableLiveData<HomeUIData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(androidx.lifecycle.MutableLiveData<HomeUIData> homeUi
            , int fieldId) {
        // LiveData value changes arrive with fieldId 0; marking 0x1 and returning true lets the
        // base class schedule the rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    /**
     * Writes this.viewModel, the field executeBindings reads, then marks 0x2 and notifies property
     * id 3 before scheduling a rebind. The next pass reads homeUi from the new model.
     */
    @Override
    public void setViewModel(@Nullable HomeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 5 is accepted and cast to HomeViewModel; a value of another type under
        // that id throws ClassCastException.
        if (variableId != 5) return false;
        setViewModel((HomeViewModel) variable);
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears under the lock, so bits set during this pass trigger a new pass rather
        // than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelHomeUiPlaceInfoProgressVisibilityViewVISIBLEViewGONE = 0;
        java.lang.String viewModelHomeUiPlaceInfoAddress = null;
        boolean viewModelHomeUiPlaceInfoPhoneNumberEnabled = false;
        java.lang.String viewModelHomeUiPlaceInfoDistance = null;
        java.lang.String viewModelHomeUiPlaceInfoLocationName = null;
        java.lang.String viewModelHomeUiPlaceInfoByWalk = null;
        float viewModelHomeUiPlaceInfoPhoneNumberAlpha = 0.0f;
        java.lang.String viewModelHomeUiPlaceInfoWarningMessage = null;
        java.lang.String viewModelHomeUiPlaceInfoByCar = null;
        // this.viewModel is read once, so a setViewModel during the pass cannot mix two models;
        // the new model's 0x2 bit brings a later pass.
        HomeViewModel viewModel = this.viewModel;
        boolean viewModelHomeUiPlaceInfoProgressVisibility = false;
        LiveData<HomeUIData> viewModelHomeUi = null;
        com.norvedex.radar.navigation.android2023.ui.home.PlaceInfo viewModelHomeUiPlaceInfo = null;
        com.norvedex.radar.navigation.android2023.ui.home.HomeUIData viewModelHomeUiGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.homeUi
                    viewModelHomeUi = viewModel.getHomeUi();
                }
                // Runs even when viewModelHomeUi is null, which removes the old observer in slot
                // 0; otherwise the current homeUi is observed from here on.
                updateLiveDataRegistration(0, viewModelHomeUi);


                if (viewModelHomeUi != null) {
                    // read viewModel.homeUi.getValue()
                    viewModelHomeUiGetValue = viewModelHomeUi.getValue();
                }


                // Only homeUi itself is observed, so a changed placeInfo is picked up only when
                // homeUi emits a new value.
                if (viewModelHomeUiGetValue != null) {
                    // read viewModel.homeUi.getValue().placeInfo
                    viewModelHomeUiPlaceInfo = viewModelHomeUiGetValue.getPlaceInfo();
                }


                // If any link in viewModel.homeUi.value.placeInfo is null, the defaults stay.
                // Texts are null, booleans are false and alpha is 0.0f, so btnCall is drawn
                // fully transparent and loadingBar is GONE.
                if (viewModelHomeUiPlaceInfo != null) {
                    // read viewModel.homeUi.getValue().placeInfo.phoneNumberEnabled
                    viewModelHomeUiPlaceInfoPhoneNumberEnabled = viewModelHomeUiPlaceInfo.getPhoneNumberEnabled();
                    // read viewModel.homeUi.getValue().placeInfo.progressVisibility
                    viewModelHomeUiPlaceInfoProgressVisibility = viewModelHomeUiPlaceInfo.getProgressVisibility();
                    // read viewModel.homeUi.getValue().placeInfo.phoneNumberAlpha
                    viewModelHomeUiPlaceInfoPhoneNumberAlpha = viewModelHomeUiPlaceInfo.getPhoneNumberAlpha();
                    // read viewModel.homeUi.getValue().placeInfo.locationName
                    viewModelHomeUiPlaceInfoLocationName = viewModelHomeUiPlaceInfo.getLocationName();
                    // read viewModel.homeUi.getValue().placeInfo.byCar
                    viewModelHomeUiPlaceInfoByCar = viewModelHomeUiPlaceInfo.getByCar();
                    // read viewModel.homeUi.getValue().placeInfo.byWalk
                    viewModelHomeUiPlaceInfoByWalk = viewModelHomeUiPlaceInfo.getByWalk();
                    // read viewModel.homeUi.getValue().placeInfo.warningMessage
                    viewModelHomeUiPlaceInfoWarningMessage = viewModelHomeUiPlaceInfo.getWarningMessage();
                    // read viewModel.homeUi.getValue().placeInfo.address
                    viewModelHomeUiPlaceInfoAddress = viewModelHomeUiPlaceInfo.getAddress();
                    // read viewModel.homeUi.getValue().placeInfo.distance
                    viewModelHomeUiPlaceInfoDistance = viewModelHomeUiPlaceInfo.getDistance();
                }
                // The 0x10 and 0x8 bits record on the local snapshot which branch of
                // progressVisibility was taken, as the flag mapping lists.
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelHomeUiPlaceInfoProgressVisibility) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                    // read viewModel.homeUi.getValue().placeInfo.progressVisibility ? View.VISIBLE : View.GONE
                    viewModelHomeUiPlaceInfoProgressVisibilityViewVISIBLEViewGONE = ((((viewModelHomeUiPlaceInfoProgressVisibility)) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Alpha is set only when the build SDK is Honeycomb or later; otherwise btnCall keeps
            // its alpha, while its enabled state is still updated.
            if(androidx.databinding.ViewDataBinding.getBuildSdkInt() >= Build.VERSION_CODES.HONEYCOMB) {
                this.btnCall.setAlpha(viewModelHomeUiPlaceInfoPhoneNumberAlpha);
            }
            // Enabled state and alpha come from separate properties. For example, phoneNumberAlpha
            // 0.5 with phoneNumberEnabled false shows a half-transparent button that does not
            // respond to taps.
            this.btnCall.setEnabled(viewModelHomeUiPlaceInfoPhoneNumberEnabled);
            // Example: progressVisibility true shows loadingBar, and false hides it with View.GONE
            // so it takes no space.
            this.loadingBar.setVisibility(viewModelHomeUiPlaceInfoProgressVisibilityViewVISIBLEViewGONE);
            // Each text goes through BindingAdapters.setText, including null when placeInfo or an
            // earlier link is missing.
            BindingAdapters.setText(this.subtitleText, viewModelHomeUiPlaceInfoAddress);
            BindingAdapters.setText(this.distanceText, viewModelHomeUiPlaceInfoDistance);
            BindingAdapters.setText(this.warningText, viewModelHomeUiPlaceInfoWarningMessage);
            BindingAdapters.setText(this.byWalkText, viewModelHomeUiPlaceInfoByWalk);
            BindingAdapters.setText(this.byCarText, viewModelHomeUiPlaceInfoByCar);
            BindingAdapters.setText(this.title, viewModelHomeUiPlaceInfoLocationName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.homeUi
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.homeUi.getValue().placeInfo.progressVisibility ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.homeUi.getValue().placeInfo.progressVisibility ? View.VISIBLE : View.GONE
    flag mapping end*/
}
