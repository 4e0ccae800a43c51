package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Abstract binding holding an icon, a Lottie animation, a description and a title inside a
 * FrameLayout container. It has no inflate helpers, so instances come only through a subclass.
 */
public abstract class AnimatedInfoBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final LottieAnimationView animation;
    @NonNull
    public final TextView txtDesc;
    @NonNull
    public final TextView txtTitle;

    protected AnimatedInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, FrameLayout container, LottieAnimationView animation, TextView txtDesc, TextView txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.container = container;
        this.animation = animation;
        this.txtDesc = txtDesc;
        this.txtTitle = txtTitle;
    }
}
