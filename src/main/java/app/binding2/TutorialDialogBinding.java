/*
 * Binds the tutorial dialog layout, exposing eleven children: banner and native containers, a
 * button frame with its next button, a pager, a progress bar, a loading animation and two nested
 * root layouts. Both inflate overloads build the tree and pass it to bind, which resolves every
 * child by ID in a fixed order. It returns a binding only when all eleven exist and otherwise
 * throws naming the first absent ID.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.github.lanvotor.view.NonSwipeAbleViewPager;

import com.norvedex.radar.navigation.android2023.R;

public final class TutorialDialogBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; bind casts the passed view to LinearLayout to fill it, so a
   * different root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat bannerContainer;

  @NonNull
  public final LinearLayout bottomBanner;

  @NonNull
  public final FrameLayout buttonLayout;

  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final LinearLayout insideRoot;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final LinearLayout nativeContainer;

  @NonNull
  public final LinearLayout nativeLarge;

  @NonNull
  public final NonSwipeAbleViewPager pager;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayoutCompat rootInside;

  private TutorialDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat bannerContainer, @NonNull LinearLayout bottomBanner,
      @NonNull FrameLayout buttonLayout, @NonNull TextView nextBtn,
      @NonNull LinearLayout insideRoot, @NonNull LottieAnimationView loadingAnimation,
      @NonNull LinearLayout nativeContainer, @NonNull LinearLayout nativeLarge,
      @NonNull NonSwipeAbleViewPager pager, @NonNull ProgressBar progressBar,
      @NonNull LinearLayoutCompat rootInside) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.bottomBanner = bottomBanner;
    this.buttonLayout = buttonLayout;
    this.nextBtn = nextBtn;
    this.insideRoot = insideRoot;
    this.loadingAnimation = loadingAnimation;
    this.nativeContainer = nativeContainer;
    this.nativeLarge = nativeLarge;
    this.pager = pager;
    this.progressBar = progressBar;
    this.rootInside = rootInside;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root has no container
    // layout parameters until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which
    // bind needs; attaching, if requested, happens next through addView and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.zugar_dialog_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the order below and the first absent ID ends the block: with bannerContainer
    // through loading_animation present but nativeContainer missing, id holds nativeContainer when
    // the break happens, and pager, progress and rootInside are never searched.
    missingId: {
      id = R.id.bannerContainer;
      // findChildViewById returns whatever view carries the ID, and assigning it to a typed local
      // inserts a cast, so a view of another class under this ID throws ClassCastException instead
      // of the missing-view error.
      LinearLayoutCompat bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.bottomBanner;
      LinearLayout bottomBanner = ViewBindings.findChildViewById(rootView, id);
      if (bottomBanner == null) {
        break missingId;
      }

      id = R.id.btnLay;
      FrameLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.btnNext;
      TextView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.inside_root;
      LinearLayout insideRoot = ViewBindings.findChildViewById(rootView, id);
      if (insideRoot == null) {
        break missingId;
      }

      id = R.id.loading_animation;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = R.id.nativeContainer;
      LinearLayout nativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeContainer == null) {
        break missingId;
      }

      id = R.id.nativeLarge;
      LinearLayout nativeLarge = ViewBindings.findChildViewById(rootView, id);
      if (nativeLarge == null) {
        break missingId;
      }

      id = R.id.pager;
      NonSwipeAbleViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rootInside;
      LinearLayoutCompat rootInside = ViewBindings.findChildViewById(rootView, id);
      if (rootInside == null) {
        break missingId;
      }

      return new TutorialDialogBinding((LinearLayout) rootView, bannerContainer, bottomBanner,
          buttonLayout, nextBtn, insideRoot, loadingAnimation, nativeContainer, nativeLarge, pager,
          progressBar, rootInside);
    }
    // The message joins a fixed prefix with the ID's resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
