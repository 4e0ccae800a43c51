/*
 * Finds the search screen's views and hands them to SearchFragmentBinding. mapBindings fills a
 * four-slot array with the root LinearLayout at 0 and the search input, cancel button and results
 * list at 1 to 3 by id. The layout binds no data, so mDirtyFlags is the only state: invalidateAll
 * sets it to 1 and requests a rebind, executeBindings clears it, and hasPendingBindings stays true
 * in between.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvedex.radar.navigation.android2023.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class SearchResultsBinding extends SearchFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtSearch, 1);
        sViewsWithIds.put(R.id.btnCancel, 2);
        sViewsWithIds.put(R.id.rvResults, 3);
    }

    public SearchResultsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root plus the three ids above.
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

    private SearchResultsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes cancel, results, input in that order, so the slots are read as 2,
        // 3, 1.
        super(bindingComponent, root, 0, (TextView) bindings[2], (RecyclerView) bindings[3], (MaterialEditText) bindings[1]);
        mDirtyFlags = -1;
        rootLayout = (LinearLayout) bindings[0];
        // Clears the plain tag mapBindings read on the root; setRootTag then ties the root to this
        // binding.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
