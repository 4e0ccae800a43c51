/*
 * Binds the history card. mapBindings collects the root CardView at slot 0 and the history text,
 * date text and delete button at slots 1 to 3 by id, and the private constructor passes them to
 * HistoryItemBinding in reverse slot order, button first. No variables or observed fields exist,
 * so mDirtyFlags alone tracks pending work. invalidateAll sets it to 1 and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reads it under the same lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.norvedex.radar.navigation.android2023.R;

public class HistoryCardBinding extends HistoryItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final CardView rootCard;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtHistory, 1);
        sViewsWithIds.put(R.id.txtDate, 2);
        sViewsWithIds.put(R.id.btnDelete, 3);
    }

    public HistoryCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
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

    private HistoryCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows HistoryItemBinding's parameters (deleteButton, dateText, historyText), so
        // slot 3 (btnDelete) goes first and slot 1 last.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        mDirtyFlags = -1;
        rootCard = (CardView) bindings[0];
        // Clears the root's plain tag, which mapBindings read, before setRootTag links the root
        // back to this binding.
        rootCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id; the layout has no variables to set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
