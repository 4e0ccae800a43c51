/*
 * Holds the main screen's views: a fragment container, four navigation panels with text labels,
 * three guidelines, a bottom background image and the root ConstraintLayout. The static inflate
 * methods build the binding from the activity_main layout, and the one-argument form forwards to
 * the two-argument form with the default component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvedex.radar.navigation.android2023.R;

public abstract class MainActivityBinding extends ViewDataBinding {
   @NonNull
   public final FrameLayout navigationRadar;
   @NonNull
   public final LinearLayoutCompat fragmentContainer;
   @NonNull
   public final Guideline guideCenter;
   @NonNull
   public final Guideline guideEnd;
   @NonNull
   public final Guideline guideStart;
   @NonNull
   public final FrameLayout navigationExpert;
   @NonNull
   public final ImageView bottomBg;
   @NonNull
   public final TextView txtExpert;
   @NonNull
   public final TextView txtMap;
   @NonNull
   public final TextView txtRadar;
   @NonNull
   public final TextView txtSettings;
   @NonNull
   public final FrameLayout navigationSettings;
   @NonNull
   public final FrameLayout navigationHome;
   /**
    * Public here, so callers can reach the root ConstraintLayout directly instead of casting the
    * View that getRoot returns.
    */
   @NonNull
   public final ConstraintLayout rootLayout;

   /**
    * The root ConstraintLayout comes second, right after bottomBg, and is stored as rootLayout.
    * The panel arguments run navigationExpert, navigationHome, navigationRadar, navigationSettings,
    * and a swap here would type-check but bind the wrong views.
    */
   protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView bottomBg, ConstraintLayout rootLayout, LinearLayoutCompat fragmentContainer, Guideline guideStart, Guideline guideCenter, Guideline guideEnd, FrameLayout navigationExpert, FrameLayout navigationHome, FrameLayout navigationRadar, FrameLayout navigationSettings, TextView txtExpert, TextView txtMap, TextView txtRadar, TextView txtSettings) {
      // _localFieldCount comes from the subclass and sizes the base class's table of observed
      // fields.
      super(_bindingComponent, _root, _localFieldCount);
      this.bottomBg = bottomBg;
      this.rootLayout = rootLayout;
      this.fragmentContainer = fragmentContainer;
      this.guideStart = guideStart;
      this.guideCenter = guideCenter;
      this.guideEnd = guideEnd;
      this.navigationExpert = navigationExpert;
      this.navigationHome = navigationHome;
      this.navigationRadar = navigationRadar;
      this.navigationSettings = navigationSettings;
      this.txtExpert = txtExpert;
      this.txtMap = txtMap;
      this.txtRadar = txtRadar;
      this.txtSettings = txtSettings;
   }

   /**
    * The default component comes from DataBindingUtil and is null unless the app has set one.
    */
   @NonNull
   public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   /**
    * Marked deprecated, so new code should call the one-argument form. component is passed on
    * untyped and used as this binding's DataBindingComponent.
    */
   @Deprecated
   @NonNull
   public static MainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
      // The layout id selects which generated subclass is built, and the result comes back typed
      // as this abstract class.
      return ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false, component);
   }
}
