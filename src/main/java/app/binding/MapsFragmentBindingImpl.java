/*
 * Finds the maps screen's views and hands them to MapsFragmentBinding. The public constructor has
 * mapBindings collect a seven-slot array, with the root ConstraintLayout at 0 and six views at 1
 * to 6 by id, and the private one casts each slot to its field's type. With no variables or
 * observed fields, mDirtyFlags is the only state: invalidateAll sets 1 and requests a rebind,
 * executeBindings resets it to 0, and hasPendingBindings reports it under the same lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvedex.radar.navigation.android2023.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class MapsFragmentBindingImpl extends MapsFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnBack, 1);
        sViewsWithIds.put(R.id.laySearch, 2);
        sViewsWithIds.put(R.id.txtSearch, 3);
        sViewsWithIds.put(R.id.rvDownloads, 4);
        sViewsWithIds.put(R.id.btnDeleteMaps, 5);
        // Slot numbers must match the casts in the private constructor; for example btnAddMap's
        // slot 6 becomes addMapButton, the first view argument.
        sViewsWithIds.put(R.id.btnAddMap, 6);
    }

    public MapsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                   @NonNull View root) {
        // 7 slots: the root plus the six ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private MapsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
        // Arguments follow MapsFragmentBinding's parameter order, not slot order, so the slots are
        // read as 6, 1, 5, 2, 4, 3.
        super(bindingComponent, root, 0, (FrameLayout) bindings[6], (TextView) bindings[1],
                (TextView) bindings[5], (FrameLayout) bindings[2], (RecyclerView) bindings[4],
                (MaterialEditText) bindings[3]);
        mDirtyFlags = -1;
        rootLayout = (ConstraintLayout) bindings[0];
        // Removes the plain tag mapBindings read from the root; setRootTag then attaches this
        // binding to it.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every field change is reported as not affecting the layout.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
