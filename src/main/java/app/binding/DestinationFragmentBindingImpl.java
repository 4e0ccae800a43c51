/*
 * Writes the state of a HomeViewModel's destinationUi LiveData onto the destination screen.
 * executeBindings reads the current DestinationUI and sets both address texts, the visibility of
 * the two clear buttons, and the show-on-map button's visibility, enabled state, alpha and label.
 * The work is driven by mDirtyFlags, which is only changed inside synchronized(this): setViewModel
 * sets 0x2, a LiveData emission reaching onFieldChange sets 0x1, and invalidateAll sets 0x4. Each
 * of these leads to a scheduled rebind. executeBindings then takes and clears the flags, and
 * because all three bits share the mask 0x7, it recomputes every view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import adapters.BindingAdapters;
import com.norvedex.radar.navigation.android2023.R;
import com.norvedex.radar.navigation.android2023.ui.home.DestinationUI;
import app.home.HomeViewModel;

public class DestinationFragmentBindingImpl extends DestinationFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views found by id only, with no binding expression, go to slots 7 to 11 of the bindings
        // array. Slots 1 to 6 are the tagged views whose tags the constructor clears, and slot 0
        // is the root.
        sViewsWithIds.put(R.id.btnBack, 7);
        sViewsWithIds.put(R.id.imageView5, 8);
        sViewsWithIds.put(R.id.btnYourLocation, 9);
        sViewsWithIds.put(R.id.btnDestination, 10);
        sViewsWithIds.put(R.id.btnSwapLocations, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView showOnMapText;

    public DestinationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills an array of 12 slots; the size must exceed the
        // highest slot used below, which is 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DestinationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching slot 0, which executeBindings uses
        // for destinationUi. Each cast passes a fixed array slot to a base-class parameter by
        // position; for example, slot 7 becomes btnBack and slot 1 becomes txtAddressFrom.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[1]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[3]
            );
        // Clears the binding tags that mapBindings used to find these views, so the views keep no
        // leftover tag.
        this.clearFromButton.setTag(null);
        this.clearToButton.setTag(null);
        this.showOnMapButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.showOnMapText = (android.widget.TextView) bindings[6];
        this.showOnMapText.setTag(null);
        this.txtAddressFrom.setTag(null);
        this.txtAddressTo.setTag(null);
        // Ties the root view to this binding so the binding can later be looked up from the root.
        setRootTag(root);
        // Forces a first full pass even before any view model is set; with no model, every view
        // gets the defaults declared at the top of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced. 0x4 alone still
                // triggers every write, because each block in executeBindings tests the mask 0x7.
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
        // Only local field 0, the destinationUi LiveData, is ever registered; returning false for
        // any other id means no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeDestinationUi((androidx.lifecycle.MutableLiveData<DestinationUI>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDestinationUi(androidx.lifecycle.MutableLiveData<DestinationUI> object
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
     * Stores the model, marks 0x2 and notifies property id 3, then schedules a rebind. The next
     * pass reads destinationUi from the new model and re-registers slot 0, so emissions from the
     * old model's LiveData stop reaching this binding.
     */
    @Override
    public void setViewModel(@Nullable HomeViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 5 is accepted. The value is cast to HomeViewModel, so an object of
        // another type under id 5 throws ClassCastException.
        if (variableId != 5) return false;
        setViewModel((HomeViewModel) variable);
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives while
            // views are being written sets fresh bits and causes another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults remain when the model, its LiveData or the LiveData's value is null: null
        // texts, false booleans, 0 for ints and 0.0f alpha.
        int viewModelDestinationUiShowClearBtnToIntViewVISIBLEViewGONE = 0;
        int viewModelDestinationUiShowOnMapVisibleIntViewVISIBLEViewGONE = 0;
        java.lang.String viewModelDestinationUiFromLocationInfo = null;
        int viewModelDestinationUiShowClearBtnFromIntViewVISIBLEViewGONE = 0;
        boolean viewModelDestinationUiShowOnMapVisible = false;
        boolean viewModelDestinationUiShowClearBtnFrom = false;
        HomeViewModel viewModel = mViewModel;
        float viewModelDestinationUiShowOnMapAlphaFloat0fFloat1f = 0.0f;
        LiveData<DestinationUI> viewModelDestinationUi = null;
        boolean viewModelDestinationUiEnableShowOnMap = false;
        int viewModelDestinationUiShowOnMapText = 0;
        java.lang.String viewModelDestinationUiToLocationInfo = null;
        com.norvedex.radar.navigation.android2023.ui.home.DestinationUI viewModelDestinationUiGetValue = null;
        boolean viewModelDestinationUiShowClearBtnTo = false;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.destinationUi
                    viewModelDestinationUi = viewModel.getDestinationUi();
                }
                // Runs even when viewModelDestinationUi is null, which removes any earlier
                // observer in slot 0; a non-null LiveData is observed from here on.
                updateLiveDataRegistration(0, viewModelDestinationUi);


                if (viewModelDestinationUi != null) {
                    // read viewModel.destinationUi.getValue()
                    viewModelDestinationUiGetValue = viewModelDestinationUi.getValue();
                }


                // One null check guards all eight reads; a null value leaves every local at its
                // default.
                if (viewModelDestinationUiGetValue != null) {
                    // read viewModel.destinationUi.getValue().toLocationInfo
                    viewModelDestinationUiToLocationInfo = viewModelDestinationUiGetValue.getToLocationInfo();
                    // read viewModel.destinationUi.getValue().showClearBtnFrom
                    viewModelDestinationUiShowClearBtnFrom = viewModelDestinationUiGetValue.getShowClearBtnFrom();
                    // read viewModel.destinationUi.getValue().showOnMapVisible
                    viewModelDestinationUiShowOnMapVisible = viewModelDestinationUiGetValue.getShowOnMapVisible();
                    // read viewModel.destinationUi.getValue().showOnMapText
                    viewModelDestinationUiShowOnMapText = viewModelDestinationUiGetValue.getShowOnMapText();
                    // read viewModel.destinationUi.getValue().enableShowOnMap
                    viewModelDestinationUiEnableShowOnMap = viewModelDestinationUiGetValue.getEnableShowOnMap();
                    // read viewModel.destinationUi.getValue().fromLocationInfo
                    viewModelDestinationUiFromLocationInfo = viewModelDestinationUiGetValue.getFromLocationInfo();
                    // read viewModel.destinationUi.getValue().showOnMapAlpha
                    viewModelDestinationUiShowOnMapAlphaFloat0fFloat1f = viewModelDestinationUiGetValue.getShowOnMapAlpha();
                    // read viewModel.destinationUi.getValue().showClearBtnTo
                    viewModelDestinationUiShowClearBtnTo = viewModelDestinationUiGetValue.getShowClearBtnTo();
                }
                if((dirtyFlags & 0x7L) != 0) {
                    // Example: showClearBtnFrom true gives View.VISIBLE and false gives View.GONE.
                    // The 0x40 and 0x20 bits are set only on the local snapshot and record which
                    // branch was taken, as the flag mapping lists.
                    if(viewModelDestinationUiShowClearBtnFrom) {
                            dirtyFlags |= 0x40L;
                        viewModelDestinationUiShowClearBtnFromIntViewVISIBLEViewGONE = View.VISIBLE;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                        viewModelDestinationUiShowClearBtnFromIntViewVISIBLEViewGONE = View.GONE;
                    }
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelDestinationUiShowOnMapVisible) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                    // read viewModel.destinationUi.getValue().showOnMapVisible ? View.VISIBLE : View.GONE
                    viewModelDestinationUiShowOnMapVisibleIntViewVISIBLEViewGONE = ((((viewModelDestinationUiShowOnMapVisible)) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelDestinationUiShowClearBtnTo) {
                            dirtyFlags |= 0x100L;
                        viewModelDestinationUiShowClearBtnToIntViewVISIBLEViewGONE = View.VISIBLE;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                        viewModelDestinationUiShowClearBtnToIntViewVISIBLEViewGONE = View.GONE;
                    }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Every write below uses the same 0x7 mask, so all views are rewritten on each pass,
            // not only those whose values changed.
            this.clearFromButton.setVisibility(viewModelDestinationUiShowClearBtnFromIntViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.clearToButton.setVisibility(viewModelDestinationUiShowClearBtnToIntViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.showOnMapButton.setEnabled(viewModelDestinationUiEnableShowOnMap);
            this.showOnMapButton.setVisibility(viewModelDestinationUiShowOnMapVisibleIntViewVISIBLEViewGONE);
            // showOnMapText is an int, so this calls the TextView overload that takes a string
            // resource id.
            this.showOnMapText.setText(viewModelDestinationUiShowOnMapText);
            BindingAdapters.setText(this.txtAddressFrom, viewModelDestinationUiFromLocationInfo);
            BindingAdapters.setText(this.txtAddressTo, viewModelDestinationUiToLocationInfo);
            // Alpha is applied only when the build SDK is Honeycomb or later; otherwise the button
            // keeps its current alpha.
            if(androidx.databinding.ViewDataBinding.getBuildSdkInt() >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                this.showOnMapButton.setAlpha(viewModelDestinationUiShowOnMapAlphaFloat0fFloat1f);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.destinationUi
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.destinationUi.getValue().showOnMapVisible ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.destinationUi.getValue().showOnMapVisible ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.destinationUi.getValue().showClearBtnFrom ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.destinationUi.getValue().showClearBtnFrom ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.destinationUi.getValue().showClearBtnTo ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.destinationUi.getValue().showClearBtnTo ? View.VISIBLE : View.GONE
    flag mapping end*/
}
