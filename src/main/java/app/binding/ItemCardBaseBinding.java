/*
 * Holds final references to a card item's views: the card, its container, two images and four
 * texts for title, subtitle, price and badge. A subclass supplies them through the constructor. No
 * inflate helper is provided here.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCardBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView title;
    @NonNull
    public final CardView card;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final LinearLayoutCompat container;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView price;
    @NonNull
    public final TextView badge;

    /**
     * Arguments are stored in declaration order. Title, subtitle, price and badge are all
     * TextViews, so the compiler does not check their order.
     */
    protected ItemCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               ImageView image, TextView title, CardView card,
                               ImageView icon, LinearLayoutCompat container, TextView subtitle, TextView price, TextView badge) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.title = title;
        this.card = card;
        this.icon = icon;
        this.container = container;
        this.subtitle = subtitle;
        this.price = price;
        this.badge = badge;
    }
}
