/*
 * Finds the subscription dialog's views and hands them to ItemCardBaseBinding. The public
 * constructor has mapBindings build a nine-slot array, with the root LinearLayoutCompat at 0 and
 * eight views at 1 to 8 by id. The private constructor casts each slot to the type the superclass
 * expects. Nothing is bound from data, so mDirtyFlags only records whether a rebind is pending:
 * invalidateAll sets it to 1 and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.norvedex.radar.navigation.android2023.R;

public class SubscriptionDialogBinding extends ItemCardBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayoutCompat rootLayout;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnClose, 1);
        sViewsWithIds.put(R.id.imageView4, 2);
        sViewsWithIds.put(R.id.textView4, 3);
        sViewsWithIds.put(R.id.linearLayoutCompat2, 4);
        sViewsWithIds.put(R.id.cardView2, 5);
        sViewsWithIds.put(R.id.txtSubscStart, 6);
        sViewsWithIds.put(R.id.txtSubscEnd, 7);
        // Slot numbers must match the casts in the private constructor; moving an id to another
        // slot without changing its cast gives the wrong view or a ClassCastException.
        sViewsWithIds.put(R.id.btnPlayStore, 8);
    }

    public SubscriptionDialogBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 = the root plus the eight ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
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

    private SubscriptionDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the superclass's parameter order, so the slots are read as 1, 8, 5, 2,
        // 4, 3, 7, 6.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[8], (CardView) bindings[5], (ImageView) bindings[2], (LinearLayoutCompat) bindings[4], (TextView) bindings[3], (TextView) bindings[7], (TextView) bindings[6]);
        // -1 is at once replaced by 1 through invalidateAll below, so a rebind is pending from
        // construction.
        mDirtyFlags = -1;
        rootLayout = (LinearLayoutCompat) bindings[0];
        // Clears the plain tag mapBindings read from the root before setRootTag links the root to
        // this binding.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change is ever reported.
        return false;
    }

}
