/*
 * Binds the chat layout, whose root is a ConstraintLayout. The constructor resolves nine views by
 * id into slots 1 to 9 of an array and passes them to ChatBaseBinding in that class's parameter
 * order. It then tags the root with this binding and marks everything dirty. There are no layout
 * variables or observed fields, so a rebind only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvedex.radar.navigation.android2023.R;

public class ChatBinding extends ChatBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.linearLayoutCompat, 1);
        sViewsWithIds.put(R.id.btnBack, 2);
        sViewsWithIds.put(R.id.btnHistory, 3);
        sViewsWithIds.put(R.id.rvChat, 4);
        sViewsWithIds.put(R.id.frameLayout, 5);
        sViewsWithIds.put(R.id.edtType, 6);
        sViewsWithIds.put(R.id.layBtnSend, 7);
        sViewsWithIds.put(R.id.btnSend, 8);
        sViewsWithIds.put(R.id.btnProgress, 9);
    }

    // views
    @NonNull
    private final ConstraintLayout root;

    public ChatBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0 plus the nine mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ChatBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers follow the id table, reordered to match the parent's arguments: btnBack is
        // 2, btnHistory 3, btnProgress 9, btnSend 8, and so on.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2],
                (ImageView) bindings[3],
                (ProgressBar) bindings[9],
                (ImageView) bindings[8],
                (com.rengwuxian.materialedittext.MaterialEditText) bindings[6],
                (FrameLayout) bindings[5],
                (FrameLayout) bindings[7],
                (LinearLayoutCompat) bindings[1],
                (RecyclerView) bindings[4]
        );

        // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Reads the flag under the same lock that invalidateAll and executeBindings use to write it.
     * Java does not guarantee that a write to a plain long is atomic.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * No variables are declared, so every id is refused, and false tells the caller nothing was
     * set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private long mDirtyFlags = -1;
}
