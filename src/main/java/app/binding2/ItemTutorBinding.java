/*
 * Binds a tutorial item row whose root is a LinearLayout holding an image, a description and a
 * title. inflate creates the row with an optional parent and passes it to bind, which looks up the
 * three children in a fixed order and fails on the first one absent. A returned binding therefore
 * carries all three views plus the root.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvedex.radar.navigation.android2023.R;

public final class ItemTutorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tutImage;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView titleText;

  private ItemTutorBinding(@NonNull LinearLayout rootView, @NonNull ImageView tutImage,
      @NonNull TextView descText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.tutImage = tutImage;
    this.descText = descText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTutorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters here; with attachToParent true, addView runs on parent
    // immediately, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_tutor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTutorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tutImg;
      ImageView tutImage = ViewBindings.findChildViewById(rootView, id);
      if (tutImage == null) {
        break missingId;
      }

      id = R.id.txtDesc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new ItemTutorBinding((LinearLayout) rootView, tutImage, descText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
