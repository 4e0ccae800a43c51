package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding holding an image view and a recycler view. A subclass supplies both, and no data is
 * bound.
 */
public abstract class ImageListBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * i is the local field count handed to ViewDataBinding.
     */
    protected ImageListBinding(Object object, View view, int i, ImageView imageView, RecyclerView recyclerView) {
        super(object, view, i);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
    }

}
