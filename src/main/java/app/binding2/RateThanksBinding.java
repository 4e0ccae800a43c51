/*
 * Binds the thanks panel of the rating dialog: a ConstraintLayout with two images and a title. It
 * has no inflate method; RateDialogBinding.bind locates the panel's root inside its own tree and
 * passes it here, so the views held belong to that dialog's tree.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvedex.radar.navigation.android2023.R;

public final class RateThanksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mainBgImage;

  @NonNull
  public final ImageView thanksBgImage;

  @NonNull
  public final TextView rateTitle;

  private RateThanksBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView mainBgImage,
      @NonNull ImageView thanksBgImage, @NonNull TextView rateTitle) {
    this.rootView = rootView;
    this.mainBgImage = mainBgImage;
    this.thanksBgImage = thanksBgImage;
    this.rateTitle = rateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateThanksBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // IDs are searched only below the view passed in, so these lookups stay inside the panel
      // even though the surrounding dialog also uses image_main_bg and rateTitle.
      id = R.id.image_main_bg;
      ImageView mainBgImage = ViewBindings.findChildViewById(rootView, id);
      if (mainBgImage == null) {
        break missingId;
      }

      id = R.id.image_thanks_bg;
      ImageView thanksBgImage = ViewBindings.findChildViewById(rootView, id);
      if (thanksBgImage == null) {
        break missingId;
      }

      id = R.id.rateTitle;
      TextView rateTitle = ViewBindings.findChildViewById(rootView, id);
      if (rateTitle == null) {
        break missingId;
      }

      return new RateThanksBinding((ConstraintLayout) rootView, mainBgImage, thanksBgImage,
          rateTitle);
    }
    // A missing child here throws a NullPointerException naming that ID, and it surfaces from
    // RateDialogBinding.bind as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
