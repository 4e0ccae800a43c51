/*
 * Binds a dialog layout that has a description text and a dismiss button under a
 * LinearLayoutCompat root, building on DialogInfoBinding. Its constructor maps the two ids to
 * slots, passes the button and text to the parent constructor, tags the root with this binding and
 * marks it dirty. A rebind has no data to apply and only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvedex.radar.navigation.android2023.R;

public class DescDialogBinding extends DialogInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.desc, 1);
        sViewsWithIds.put(R.id.btnDismiss, 2);
    }

    // views
    @NonNull
    private final LinearLayoutCompat root;

    public DescDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DescDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 holds btnDismiss as a Button and slot 1 holds desc as a TextView. The parent
        // receives the button first.
        super(bindingComponent, root, 0
                , (Button) bindings[2],
                (TextView) bindings[1]
        );

        // The root is in slot 0. Its tag is cleared before setRootTag stores this binding as a tag
        // on the root view.
        this.root = (LinearLayoutCompat) bindings[0];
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
     * Returns true right after construction, because invalidateAll set the flag, and false once
     * executeBindings has run.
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
