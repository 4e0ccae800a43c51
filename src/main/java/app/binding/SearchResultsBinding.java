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

/**
 * Search screen binding with no variables or observed fields. Its three views are found by id.
 */
public class SearchResultsBinding extends SearchFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // txtSearch (slot 1) becomes searchInput and btnCancel (slot 2) becomes cancelButton, as
        // the constructor's casts show.
        sViewsWithIds.put(R.id.txtSearch, 1);
        sViewsWithIds.put(R.id.btnCancel, 2);
        sViewsWithIds.put(R.id.rvResults, 3);
    }

    public SearchResultsBinding(@Nullable androidx.databinding.DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    private SearchResultsBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // The parent's order is cancel button, list, input, so the slots go in as 2, 3, 1.
        super(component, root, 0, (TextView) bindings[2], (RecyclerView) bindings[3], (MaterialEditText) bindings[1]);
        dirtyFlags = -1;
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the -1 with 1, so hasPendingBindings is true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
