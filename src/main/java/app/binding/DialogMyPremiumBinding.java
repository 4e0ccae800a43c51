/*
 * Exposes the premium dialog's dismiss image, premium button and description text, and inflates
 * the dialog_my_premium layout. The three-argument inflate adds the default component before the
 * four-argument form inflates the resource. A subclass such as DescPremiumDialogBinding fills the
 * fields from its slot array.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvedex.radar.navigation.android2023.R;

public abstract class DialogMyPremiumBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ImageView btnDismiss;
    @NonNull
    public final Button btnPremium;
    @NonNull
    public final TextView desc;

    /**
     * Arguments are stored in the order dismiss, premium, description. The dismiss control is an
     * ImageView, not a Button.
     */
    protected DialogMyPremiumBinding(Object _bindingComponent, View _root,
                                     int _localFieldCount, ImageView btnDismiss, Button btnPremium, TextView desc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDismiss = btnDismiss;
        this.btnPremium = btnPremium;
        this.desc = desc;
    }

    /**
     * Uses the process-wide default binding component. Passing a null root is allowed only with
     * attachToRoot false to be meaningful.
     */
    @NonNull
    public static DialogMyPremiumBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root,
                                      boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogMyPremiumBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root,
                                                   boolean attachToRoot,
                                                   @Nullable Object component) {
        // This overload takes the component as a plain Object and passes it unchanged to
        // inflateInternal together with the layout resource.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_my_premium, root, attachToRoot, component);
    }
}
