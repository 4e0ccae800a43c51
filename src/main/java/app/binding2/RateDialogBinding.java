/*
 * Binds the rating dialog: a ConstraintLayout root holding two buttons, two guidelines, a
 * background image, the main content layout, a rating bar, a title and an included thanks panel.
 * bind resolves these in order and, for the thanks panel, finds its root view and hands it to
 * RateThanksBinding.bind, so the result nests a second binding. Any missing view, in this layout
 * or inside the thanks panel, aborts the whole bind. dialogLayout and the private root end up as
 * the same object.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.willy.ratingbar.ScaleRatingBar;

import com.norvedex.radar.navigation.android2023.R;

public final class RateDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView maybeLaterBtn;

  @NonNull
  public final TextView rateNowBtn;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final AppCompatImageView mainBgImage;

  @NonNull
  public final ConstraintLayout mainLayout;

  /**
   * Nested binding for the included thanks panel, exposing its own image and title views.
   */
  @NonNull
  public final RateThanksBinding thanksLayout;

  @NonNull
  public final ScaleRatingBar rateBar;

  @NonNull
  public final TextView rateTitle;

  @NonNull
  public final ConstraintLayout dialogLayout;

  private RateDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView maybeLaterBtn,
      @NonNull TextView rateNowBtn, @NonNull Guideline guidelineTop,
      @NonNull Guideline guidelineBottom, @NonNull AppCompatImageView mainBgImage,
      @NonNull ConstraintLayout mainLayout, @NonNull RateThanksBinding thanksLayout,
      @NonNull ScaleRatingBar rateBar, @NonNull TextView rateTitle,
      @NonNull ConstraintLayout dialogLayout) {
    this.rootView = rootView;
    this.maybeLaterBtn = maybeLaterBtn;
    this.rateNowBtn = rateNowBtn;
    this.guidelineTop = guidelineTop;
    this.guidelineBottom = guidelineBottom;
    this.mainBgImage = mainBgImage;
    this.mainLayout = mainLayout;
    this.thanksLayout = thanksLayout;
    this.rateBar = rateBar;
    this.rateTitle = rateTitle;
    this.dialogLayout = dialogLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.r_dialog_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnMaybeLater;
      TextView maybeLaterBtn = ViewBindings.findChildViewById(rootView, id);
      if (maybeLaterBtn == null) {
        break missingId;
      }

      id = R.id.btnRateNow;
      TextView rateNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (rateNowBtn == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.image_main_bg;
      AppCompatImageView mainBgImage = ViewBindings.findChildViewById(rootView, id);
      if (mainBgImage == null) {
        break missingId;
      }

      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.r_dialog_rate_thanks;
      // Found as a plain View because its contents are resolved by RateThanksBinding.bind in the
      // next step.
      View thanksLayout = ViewBindings.findChildViewById(rootView, id);
      if (thanksLayout == null) {
        break missingId;
      }
      // This call runs its own missing-ID check and throws its own exception for an absent panel
      // child, which propagates out of this method rather than breaking to the handler below.
      RateThanksBinding binding_thanksLayout = RateThanksBinding.bind(thanksLayout);

      id = R.id.rateBar;
      ScaleRatingBar rateBar = ViewBindings.findChildViewById(rootView, id);
      if (rateBar == null) {
        break missingId;
      }

      // The search visits the root's children in order and returns the first match, so if the
      // thanks panel also holds a view with this ID and comes before it among the root's children,
      // that view is the one returned.
      id = R.id.rateTitle;
      TextView rateTitle = ViewBindings.findChildViewById(rootView, id);
      if (rateTitle == null) {
        break missingId;
      }

      // The root is cast twice, once here and once for the private root, so both fields refer to
      // the same view.
      ConstraintLayout dialogLayout = (ConstraintLayout) rootView;

      return new RateDialogBinding((ConstraintLayout) rootView, maybeLaterBtn, rateNowBtn,
          guidelineTop, guidelineBottom, mainBgImage, mainLayout, binding_thanksLayout, rateBar,
          rateTitle, dialogLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
