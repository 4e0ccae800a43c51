/*
 * Holds final references to the products screen's views: close and continue buttons, a restore
 * text, a guideline, two images, the products frame and list, a loading bar, a linear layout and a
 * text. A subclass passes them into the constructor, which stores each one as given. This type
 * adds no inflate helper and no binding logic.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ProductsBaseBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ImageView btnClose;
    @NonNull
    public final Button btnContinue;
    @NonNull
    public final TextView btnRestore;
    /**
     * A Guideline positions other views in its ConstraintLayout parent and draws nothing itself.
     */
    @NonNull
    public final Guideline guide1;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final ImageView imageView3;
    @NonNull
    public final FrameLayout layProducts;
    @NonNull
    public final LinearLayoutCompat linearLayoutCompat2;
    @NonNull
    public final ProgressBar loading;
    @NonNull
    public final RecyclerView rvProducts;
    @NonNull
    public final TextView textView2;

    /**
     * Parameter order is fixed, so callers must pass the FrameLayout for layProducts in that
     * position.
     */
    protected ProductsBaseBinding(Object _bindingComponent, View _root,
                                     int _localFieldCount, ImageView btnClose,
                              Button btnContinue, TextView btnRestore, Guideline guide1,
                              ImageView imageView2, ImageView imageView3,
                              FrameLayout layProducts,
                              LinearLayoutCompat linearLayoutCompat2,
                              ProgressBar loading,
                              RecyclerView rvProducts, TextView textView2) {
        // The local field count goes to ViewDataBinding before any view is stored. The three
        // ImageView arguments can be swapped among themselves without a compile error, and so can
        // btnRestore and textView2.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.btnContinue = btnContinue;
        this.btnRestore = btnRestore;
        this.guide1 = guide1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.layProducts = layProducts;
        this.linearLayoutCompat2 = linearLayoutCompat2;
        this.loading = loading;
        this.rvProducts = rvProducts;
        this.textView2 = textView2;
    }
}
