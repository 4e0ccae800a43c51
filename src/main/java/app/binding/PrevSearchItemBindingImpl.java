/*
 * Shows one earlier destination in a row by copying a DestinationHistory's name and display name
 * into two text views. setHistory stores the value, sets dirty bit 1, notifies variable id 2 and
 * requests a rebind. executeBindings takes and clears the flags under the lock, then writes both
 * texts through BindingAdapters.setText. invalidateAll uses bit 2, so the 3L mask covers both a
 * new history and a full rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.norvedex.radar.navigation.android2023.R;
import com.norvedex.radar.navigation.android2023.model.DestinationHistory;

import adapters.BindingAdapters;

public class PrevSearchItemBindingImpl extends PrevSearchItemBinding {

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
        // Only the image view is found by id (slot 3); the two text views at slots 1 and 2 come
        // from their binding tags.
        sViewsWithIds.put(R.id.imageView6, 3);
    }

    public PrevSearchItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                     @NonNull View root) {
        // 4 slots: the root, the two tagged text views and the image view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void setHistory(@Nullable DestinationHistory history) {
        this.history = history;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        DestinationHistory destinationHistory;
        String displayName;
        String name;

        synchronized (this) {
            flags = mDirtyFlags;
            // Reading and clearing the flags in one locked block means a setHistory that lands
            // after this point sets bit 1 again and is bound on the next pass instead of being
            // lost.
            mDirtyFlags = 0L;
        }
        destinationHistory = history;
        displayName = null;
        name = null;
        // Example: after setHistory, flags is 1 and 1 & 3 = 1; after invalidateAll it is 2 and 2 &
        // 3 = 2; either way both texts are rewritten.
        long dirtyFlags = flags & 3L;
        if (dirtyFlags != 0) {
            if (destinationHistory != null) {
                name = destinationHistory.getName();
                displayName = destinationHistory.getDisplay_name();
            }
            else {
                name = null;
            }
        }
        if (dirtyFlags != 0) {
            BindingAdapters.setText(displayNameText, displayName);
            BindingAdapters.setText(nameText, name);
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
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    private PrevSearchItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                      Object[] bindings) {
        // Casts follow PrevSearchItemBinding's order: image view from slot 3, displayNameText from
        // slot 2, nameText from slot 1.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (TextView) bindings[2],
                (TextView) bindings[1]);
        mDirtyFlags = -1;
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        // Clears the binding tags on the two text views that mapBindings located through them.
        displayNameText.setTag(null);
        nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 2 is accepted; any other id returns false, and a value that is not a
        // DestinationHistory fails the cast.
        if (variableId != 2) return false;
        setHistory((DestinationHistory) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
