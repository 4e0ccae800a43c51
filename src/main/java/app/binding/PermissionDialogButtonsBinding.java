/*
 * Binds the permission dialog layout, whose root is a LinearLayoutCompat, and fills the allow
 * button and not-now text of PermissionDialogBinding. The constructor maps both ids to slots,
 * passes them up, tags the root with this binding and marks it dirty. There are no variables or
 * observed fields, so a rebind only clears the dirty flag.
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

public class PermissionDialogButtonsBinding extends PermissionDialogBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btnAllow, 1);
        sViewsWithIds.put(R.id.btnNotNow, 2);
    }

    // views
    @NonNull
    private final LinearLayoutCompat rootLayout;

    public PermissionDialogButtonsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PermissionDialogButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the slot order matches the parent's order: btnAllow is slot 1 and btnNotNow slot 2.
        super(bindingComponent, root, 0
                , (Button) bindings[1],
                (TextView) bindings[2]
        );

        // The root is kept in rootLayout. Its tag is cleared before setRootTag stores this binding
        // on the view passed in.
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

    /**
     * Sets the flag to 1 and schedules executeBindings through requestRebind. The constructor
     * calls this as its last step.
     */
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
