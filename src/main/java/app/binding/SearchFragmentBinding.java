/*
 * Abstract binding for the search screen that holds its cancel text view, results RecyclerView and
 * search input as final public fields, set once by the protected constructor. SearchResultsBinding
 * locates the views and passes them in; nothing here binds data.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rengwuxian.materialedittext.MaterialEditText;

public abstract class SearchFragmentBinding extends ViewDataBinding {

    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final RecyclerView resultsList;
    @NonNull
    public final MaterialEditText searchInput;

    protected SearchFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    TextView cancelButton, RecyclerView resultsList,
                                    MaterialEditText searchInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.resultsList = resultsList;
        this.searchInput = searchInput;
    }

}
