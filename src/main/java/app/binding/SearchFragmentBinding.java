package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * Base binding holding the cancel button, results list and search input. A subclass supplies them
 * from the inflated layout, and nothing here binds data.
 */
public abstract class SearchFragmentBinding extends ViewDataBinding {

    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final RecyclerView resultsList;
    @NonNull
    public final MaterialEditText searchInput;

    protected SearchFragmentBinding(Object obj, View root, int localFieldCount,
                                    TextView textview, RecyclerView recyclerview,
                                    MaterialEditText materialedittext) {
        super(obj, root, localFieldCount);
        cancelButton = textview;
        resultsList = recyclerview;
        searchInput = materialedittext;
    }

}
