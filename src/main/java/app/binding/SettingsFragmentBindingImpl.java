/*
 * Binds the settings screen to a MapViewModel. executeBindings reads the User held in
 * viewModel.userData, sets the km and miles radio buttons from its distance unit, and sets the
 * compass and zoom switches from its flags. setViewModel marks 0x2, a userData emission marks 0x1
 * through onFieldChange, and invalidateAll sets 0x4, each under synchronized(this). Any of these
 * makes the next pass recompute all four views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import adapters.RadioBindingAdapters;
import com.norvedex.radar.navigation.android2023.R;
import com.norvedex.radar.navigation.android2023.model.User;
import app.map.MapViewModel;

public class SettingsFragmentBindingImpl extends SettingsFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Id-only views take slots 5 to 14, including the notification switch under swNotif in
        // slot 9. Slots 1 to 4 are the tagged radios and switches whose tags the constructor
        // clears.
        sViewsWithIds.put(R.id.btnZoom, 5);
        sViewsWithIds.put(R.id.btnCompass, 6);
        sViewsWithIds.put(R.id.radioMeasurement, 7);
        sViewsWithIds.put(R.id.btnNotification, 8);
        sViewsWithIds.put(R.id.swNotif, 9);
        sViewsWithIds.put(R.id.btnShare, 10);
        sViewsWithIds.put(R.id.btnRate, 11);
        sViewsWithIds.put(R.id.btnAdSettings, 12);
        sViewsWithIds.put(R.id.btnSubscription, 13);
        sViewsWithIds.put(R.id.btnLicences, 14);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollView;

    public SettingsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots, indices 0 to 14.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private SettingsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed local field, slot 0, used for userData. Slots map by
        // position to the base parameters; for example, slot 12 goes to adSettingsButton and slot
        // 1 to zoomSwitch.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioGroup) bindings[7]
            , (android.widget.RadioButton) bindings[4]
            , (com.codersroute.flexiblewidgets.FlexibleSwitch) bindings[2]
            , (com.codersroute.flexiblewidgets.FlexibleSwitch) bindings[9]
            , (com.codersroute.flexiblewidgets.FlexibleSwitch) bindings[1]
            );
        // Slot 0, the root, is a NestedScrollView held only in this class.
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.kmRadio.setTag(null);
        this.milesRadio.setTag(null);
        this.compassSwitch.setTag(null);
        this.zoomSwitch.setTag(null);
        setRootTag(root);
        // Forces a first full pass; with no view model, both radios are unchecked and both
        // switches are off.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits; 0x4 alone still rewrites all four views.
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
        // Only field 0, the userData LiveData, is registered; other ids return false and request
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeData((LiveData<User>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(LiveData<User> userData
            , int fieldId) {
        // LiveData changes arrive with fieldId 0; marking 0x1 and returning true lets the base
        // class schedule the rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    /**
     * Stores the model, marks 0x2 and notifies property id 5, then schedules the rebind that
     * re-reads userData.
     */
    @Override
    public void setViewModel(@Nullable MapViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 5 is accepted. Its value is cast to MapViewModel, so another type under that id
        // throws ClassCastException.
        if (variableId != 5) return false;
        setViewModel((MapViewModel) variable);
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears under the lock, so changes made during the pass set new bits and bring
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MapViewModel viewModel = mViewModel;
        boolean viewModelUserDataValueMeasurementDistanceUnitMILES = false;
        boolean viewModelUserDataValueCompassCalibrationEnabled = false;
        boolean viewModelUserDataValueZoomButtonsEnabled = false;
        LiveData<User> viewModelUserData = null;
        User viewModelUserDataValue = null;
        boolean viewModelUserDataValueMeasurementDistanceUnitKM = false;
        User.DistanceUnit viewModelUserDataValueMeasurement = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.userData
                    viewModelUserData = viewModel.getUserData();
                }
                // Runs even for a null userData, which removes the old observer in slot 0.
                updateLiveDataRegistration(0, viewModelUserData);


                if (viewModelUserData != null) {
                    // read viewModel.userData.getValue()
                    viewModelUserDataValue = viewModelUserData.getValue();
                }


                // A null User leaves measurement null and both flags false.
                if (viewModelUserDataValue != null) {
                    // read viewModel.userData.getValue().measurement
                    viewModelUserDataValueMeasurement = viewModelUserDataValue.getMeasurement();
                    // read viewModel.userData.getValue().compassCalibrationEnabled
                    viewModelUserDataValueCompassCalibrationEnabled = viewModelUserDataValue.getCompassCalibrationEnabled();
                    // read viewModel.userData.getValue().zoomButtonsEnabled
                    viewModelUserDataValueZoomButtonsEnabled = viewModelUserDataValue.getZoomButtonsEnabled();
                }


                // read viewModel.userData.getValue().measurement == MILES
                viewModelUserDataValueMeasurementDistanceUnitMILES = (viewModelUserDataValueMeasurement) == (User.DistanceUnit.MILES);
                // read viewModel.userData.getValue().measurement == KM
                viewModelUserDataValueMeasurementDistanceUnitKM = (viewModelUserDataValueMeasurement) == (User.DistanceUnit.KM);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

                // The unit is compared with ==, so at most one radio is checked. MILES gives km
                // false and miles true, KM gives the reverse, and a null or any other unit leaves
                // both unchecked.
                RadioBindingAdapters.setChecked(this.kmRadio, viewModelUserDataValueMeasurementDistanceUnitKM);
                RadioBindingAdapters.setChecked(this.milesRadio, viewModelUserDataValueMeasurementDistanceUnitMILES);
                // compassSwitch follows compassCalibrationEnabled and zoomSwitch follows
                // zoomButtonsEnabled; both are false when no User is present.
                this.compassSwitch.setChecked(viewModelUserDataValueCompassCalibrationEnabled);
                this.zoomSwitch.setChecked(viewModelUserDataValueZoomButtonsEnabled);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.userData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
