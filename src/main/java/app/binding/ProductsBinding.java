/*
 * Binds the products screen, whose root is a LinearLayoutCompat. It assigns eleven view ids to
 * slots 1 to 11, casts each slot into the ProductsBaseBinding parameter that expects it, tags the
 * root with this binding and requests a rebind. The layout has no variables or observed fields, so
 * the dirty flag is the only state: invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings reads it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvedex.radar.navigation.android2023.R;

public class ProductsBinding extends ProductsBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The slot numbers here must match the indexes cast in the private constructor. Changing one
     * without the other puts a view in the wrong field or makes the cast fail.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.imageView3, 1);
        sViewsWithIds.put(R.id.imageView2, 2);
        sViewsWithIds.put(R.id.textView2, 3);
        sViewsWithIds.put(R.id.linearLayoutCompat2, 4);
        sViewsWithIds.put(R.id.layProducts, 5);
        sViewsWithIds.put(R.id.rvProducts, 6);
        sViewsWithIds.put(R.id.guide1, 7);
        sViewsWithIds.put(R.id.loading, 8);
        sViewsWithIds.put(R.id.btnContinue, 9);
        sViewsWithIds.put(R.id.btnRestore, 10);
        sViewsWithIds.put(R.id.btnClose, 11);
    }
    // views
    @NonNull
    private final LinearLayoutCompat rootLayout;

    public ProductsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root at 0 and the eleven mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ProductsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, the first parent argument, btnClose, comes from slot 11, and btnContinue
        // comes from slot 9, as the id table assigns them.
        super(bindingComponent, root, 0
                , (ImageView) bindings[11],
                (Button) bindings[9],
                (TextView) bindings[10],
                (Guideline) bindings[7],
                (ImageView) bindings[2],
                (ImageView) bindings[1],
                (FrameLayout) bindings[5],
                (LinearLayoutCompat) bindings[4],
                (ProgressBar) bindings[8],
                (RecyclerView) bindings[6],
                (TextView) bindings[3]
        );
        // The cast throws ClassCastException unless the layout root is a LinearLayoutCompat. Its
        // tag is cleared before setRootTag stores this binding on the root.
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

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
     * Returns false for every id, because the layout declares no variables.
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
