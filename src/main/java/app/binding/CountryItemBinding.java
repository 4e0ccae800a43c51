/*
 * Binds the country row layout. mapBindings fills a four-slot array with the root ConstraintLayout
 * at 0 and the checkbox and two text views at 1 to 3 by id, and the private constructor passes
 * those three to DownloadItemBinding in checkbox, country, map-count order. With no variables or
 * observed fields, mDirtyFlags is the only state: invalidateAll sets it to 1 and requests a
 * rebind, executeBindings only resets it to 0, and hasPendingBindings is true until that happens.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.norvedex.radar.navigation.android2023.R;

public class CountryItemBinding extends DownloadItemBinding {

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
        // Slot numbers here must match the indexes the private constructor casts; a mismatch hands
        // over the wrong view or throws ClassCastException.
        sViewsWithIds.put(R.id.cbSelected, 1);
        sViewsWithIds.put(R.id.txtCountry, 2);
        sViewsWithIds.put(R.id.txtMapCount, 3);
    }

    public CountryItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count: the root plus the three ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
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

    private CountryItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatCheckBox) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        // -1 sets every bit, but invalidateAll right after overwrites it with 1, so
        // hasPendingBindings is true from construction until the first executeBindings.
        mDirtyFlags = -1;
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field id because the layout observes nothing.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every variable id because the layout declares none.
        return false;
    }
}
