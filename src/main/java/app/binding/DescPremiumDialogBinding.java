/*
 * Binds the premium dialog layout, whose root is a FrameLayout, and fills the fields of
 * DialogMyPremiumBinding: a dismiss image, a premium button and a description text. The
 * constructor maps their ids to slots 1 to 3, passes them in the parent's order, tags the root and
 * requests a rebind. The layout declares no variables, so the rebind only resets the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvedex.radar.navigation.android2023.R;

public class DescPremiumDialogBinding extends DialogMyPremiumBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.desc, 1);
        sViewsWithIds.put(R.id.btnPremium, 2);
        sViewsWithIds.put(R.id.btnDismiss, 3);
    }

    // views
    @NonNull
    private final FrameLayout root;

    public DescPremiumDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, then desc at 1, btnPremium at 2 and btnDismiss at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DescPremiumDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here btnDismiss is an ImageView, so slot 3 must hold an image view or the cast throws
        // ClassCastException.
        super(bindingComponent, root, 0
                , (ImageView) bindings[3],
                (Button) bindings[2],
                (TextView) bindings[1]
        );

        // Casting to FrameLayout requires the layout root to be one.
        this.root = (FrameLayout) bindings[0];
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
