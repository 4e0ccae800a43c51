/*
 * Binds the chat question item, whose root is a LinearLayoutCompat. It assigns the two cards and
 * two texts to slots 1 to 4, hands them to the parent in the parent's order, tags the root and
 * requests an initial rebind. The rebind methods share one dirty flag: invalidateAll sets it to 1,
 * executeBindings resets it to 0, and hasPendingBindings reports whether it is nonzero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvedex.radar.navigation.android2023.R;

public class ChatQuestionBinding extends ChatQuestionBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cardQuestion, 1);
        sViewsWithIds.put(R.id.txtQuestion, 2);
        sViewsWithIds.put(R.id.cardAnswer, 3);
        sViewsWithIds.put(R.id.txtAnswer, 4);
    }
    // views
    @NonNull
    private final LinearLayoutCompat root;

    public ChatQuestionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ChatQuestionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's order is cardAnswer, cardQuestion, txtAnswer, txtQuestion, so the slots go
        // 3, 1, 4, 2 rather than ascending.
        super(bindingComponent, root, 0
                , (CardView) bindings[3],
                (CardView) bindings[1],
                (TextView) bindings[4],
                (TextView) bindings[2]
        );
        this.root = (LinearLayoutCompat) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * There are no variables to apply, so a rebind only clears the flag. The texts keep whatever
     * calling code sets on the views.
     */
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

    /**
     * The local field count is 0, so no observable is registered and no change callback updates
     * the views.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private long mDirtyFlags = -1;
}
