/*
 * Fills the location dialog's city, country and map-size texts from the LocationInfo held in a
 * MapViewModel's LiveData. setViewModel stores the model, marks bit 2 and requests a rebind.
 * executeBindings then reads getLocationInfo(), registers that LiveData as observed local field 0,
 * and copies its current value into the three text views. Later LiveData changes arrive through
 * onFieldChange, which marks bit 1 so the next executeBindings reads the value again; the dismiss
 * and download views are only exposed, never bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.norvedex.radar.navigation.android2023.R;
import com.norvedex.radar.navigation.android2023.model.LocationInfo;

import adapters.BindingAdapters;
import app.map.MapViewModel;

public class LocationDialogBinding extends LocationInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayoutCompat rootLayout;
    // bit 1: location info changed, bit 2: view model set, bit 4: full rebind
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the two buttons are found by id (slots 4 and 5). Slots 1 to 3, the three text
        // views, are filled by mapBindings from their binding tags, which the constructor later
        // clears.
        sViewsWithIds.put(R.id.btnDismiss, 4);
        sViewsWithIds.put(R.id.btnDownload, 5);
    }

    public LocationDialogBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private boolean onChangeViewModelInfo(androidx.lifecycle.MutableLiveData<LocationInfo> liveData, int fieldId) {
        // Any fieldId other than 0 is ignored and returns false, leaving the dirty bits unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable MapViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        // 5 is the same variable id that setVariable accepts.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        String infoCountry;
        String mapSizeStr;
        String infoCity;

        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        infoCountry = null;
        mapSizeStr = null;
        infoCity = null;
        MapViewModel viewModel = this.viewModel;
        int mapSize;
        // Masks to the three known bits. After construction invalidateAll leaves 4, so 4 & 7 = 4
        // and the first pass binds even before a view model is set.
        long dirtyFlags = flags & 7L;
        if (dirtyFlags != 0) {
            LiveData<LocationInfo> infoLiveData = null;
            if (viewModel != null) {
                infoLiveData = viewModel.getLocationInfo();
            }
            // Registers again on every dirty pass, so a replaced view model's LiveData is observed
            // in place of the old one. With no view model this passes null, which removes any
            // earlier registration.
            updateLiveDataRegistration(0, infoLiveData);
            LocationInfo info = null;
            if (infoLiveData != null) {
                info = infoLiveData.getValue();
            }
            if (info != null) {
                infoCountry = info.getCountry();
                mapSize = info.getMapSize();
                infoCity = info.getCity();
            } else {
                // Without a value, mapSize falls back to 0 and the city and country stay null; the
                // texts are still written, from null and from mapSizeToStr(0).
                mapSize = 0;
            }
            mapSizeStr = LocationInfo.mapSizeToStr(mapSize);
        }
        // Same condition as above, so the views are only touched on a pass that had dirty bits.
        if (dirtyFlags != 0) {
            BindingAdapters.setText(cityText, infoCity);
            BindingAdapters.setText(countryText, infoCountry);
            BindingAdapters.setText(mapSizeText, mapSizeStr);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    private LocationDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the slot used by updateLiveDataRegistration(0, ...).
        super(bindingComponent, root, 1, (ImageView) bindings[4], (FrameLayout) bindings[5], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[3]);
        mDirtyFlags = -1;
        rootLayout = (LinearLayoutCompat) bindings[0];
        rootLayout.setTag(null);
        // Clears the binding tags on the three text views that executeBindings writes to.
        cityText.setTag(null);
        countryText.setTag(null);
        mapSizeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the LiveData registered in executeBindings; returning true
                // marks the binding dirty for that change.
                return onChangeViewModelInfo((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false so the caller knows the variable was not taken; a value for id
        // 5 that is not a MapViewModel fails the cast.
        if (5 == variableId) {
            setViewModel((MapViewModel) variable);
            return true;
        }
        return false;
    }
}
