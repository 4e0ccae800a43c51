package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.norvedex.radar.navigation.android2023.R;

/**
 * Category item rooted in a CardView. txtCategory is the only mapped view, and no data is bound.
 */
public class CategoryCardBinding extends PlaceCategoryItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final CardView rootCard;
    private long dirtyFlags;

    static {
        sIncludes = null;
        SparseIntArray sparseintarray = new SparseIntArray();
        sViewsWithIds = sparseintarray;
        sparseintarray.put(R.id.txtCategory, 1);
    }

    public CategoryCardBinding(@Nullable androidx.databinding.DataBindingComponent component, @NonNull View root) {
        // Two slots: the root in 0 and txtCategory in 1.
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, sIncludes, sViewsWithIds));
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

    private CategoryCardBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // There are no observed fields, so localFieldCount is 0 and onFieldChange always returns
        // false.
        super(component, root, 0, (TextView) bindings[1]);
        dirtyFlags = -1;
        rootCard = (CardView) bindings[0];
        rootCard.setTag(null);
        setRootTag(root);
        // Leaves dirtyFlags at 1, so the first executeBindings only clears it.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
