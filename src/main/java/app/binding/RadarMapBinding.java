/*
 * Holds the radar map screen's views: an osmdroid MapView, zoom buttons and their row, navigation
 * and internet buttons, two Lottie animations, speed and speed-limit text views with unit labels,
 * icons, guidelines, a card and a progress bar. A generated subclass passes all eighteen views
 * positionally to the constructor and implements setViewModel. getViewModel returns whatever that
 * subclass last stored in viewModel.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import org.osmdroid.views.MapView;

import app.map.MapViewModel;

public abstract class RadarMapBinding extends ViewDataBinding {
   @NonNull
   public final ImageView internetButton;
   @NonNull
   public final LottieAnimationView expertAnim;
   @NonNull
   public final CardView cardView;
   @NonNull
   public final Guideline guideBottom;
   @NonNull
   public final Guideline guideTop;
   @NonNull
   public final MapView mapView;
   @NonNull
   public final ImageView mainIcon;
   @NonNull
   public final ImageView navButton;
   @NonNull
   public final ProgressBar progressBar;
   @NonNull
   public final ImageView radarIcon;
   @NonNull
   public final ImageView zoomInButton;
   @NonNull
   public final ImageView zoomOutButton;
   @NonNull
   public final TextView speedText;
   @NonNull
   public final TextView speedLimitText;
   @NonNull
   public final LottieAnimationView subscriptionAnim;
   @NonNull
   public final TextView speedLimitUnitText;
   @NonNull
   public final TextView speedUnitText;
   @NonNull
   public final LinearLayoutCompat zoomLayout;
   /**
    * Null until setViewModel stores a model; the subclass reads it when it binds.
    */
   protected MapViewModel viewModel;

   /**
    * Eighteen positional arguments fall into same-type groups: six ImageViews, four TextViews, two
    * Lottie views and two guidelines. A swap within a group compiles but binds the wrong view. The
    * text views come in the order limit unit, speed, limit, speed unit.
    */
   protected RadarMapBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView mainIcon, LottieAnimationView subscriptionAnim, ImageView internetButton, ImageView navButton, LottieAnimationView expertAnim, ImageView zoomInButton, ImageView zoomOutButton, CardView cardView, Guideline guideBottom, Guideline guideTop, MapView mapView, ProgressBar progressBar, ImageView radarIcon, TextView speedLimitUnitText, TextView speedText, TextView speedLimitText, TextView speedUnitText, LinearLayoutCompat zoomLayout) {
      super(_bindingComponent, _root, _localFieldCount);
      this.mainIcon = mainIcon;
      this.subscriptionAnim = subscriptionAnim;
      this.internetButton = internetButton;
      this.navButton = navButton;
      this.expertAnim = expertAnim;
      this.zoomInButton = zoomInButton;
      this.zoomOutButton = zoomOutButton;
      this.cardView = cardView;
      this.guideBottom = guideBottom;
      this.guideTop = guideTop;
      this.mapView = mapView;
      this.progressBar = progressBar;
      this.radarIcon = radarIcon;
      this.speedLimitUnitText = speedLimitUnitText;
      this.speedText = speedText;
      this.speedLimitText = speedLimitText;
      this.speedUnitText = speedUnitText;
      this.zoomLayout = zoomLayout;
   }

   public abstract void setViewModel(@Nullable MapViewModel viewModel);

   /**
    * Returns null before setViewModel is called and after it is called with null.
    */
   @Nullable
   public MapViewModel getViewModel() {
      return viewModel;
   }
}
