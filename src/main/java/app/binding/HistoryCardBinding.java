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

/**
 * History item binding rooted in a CardView. It has no variables, so executeBindings only clears
 * the dirty flag.
 */
public class HistoryCardBinding extends HistoryItemBinding {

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
        // txtHistory is slot 1, txtDate slot 2 and btnDelete slot 3.
        sparseintarray.put(R.id.txtHistory, 1);
        sparseintarray.put(R.id.txtDate, 2);
        sparseintarray.put(R.id.btnDelete, 3);
    }

    public HistoryCardBinding(@Nullable androidx.databinding.DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, sIncludes, sViewsWithIds));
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

    private HistoryCardBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // Slot 3 goes to deleteButton, slot 2 to dateText and slot 1 to historyText. Changing the
        // map above means changing these casts.
        super(component, root, 0, (ImageView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        dirtyFlags = -1;
        rootCard = (CardView) bindings[0];
        // The root's marker tag is only needed while mapping, so it is cleared once the views are
        // found.
        rootCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

}
