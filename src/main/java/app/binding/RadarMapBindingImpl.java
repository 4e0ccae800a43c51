/*
 * Turns a MapViewModel into screen state in two phases. Setters and LiveData callbacks only OR
 * bits into mDirtyFlags and ask for a rebind. executeBindings later reads and clears those bits
 * under the object lock, refreshes the LiveData registrations and writes only the affected views.
 * The view model is the only variable, and its three LiveData sources occupy observable slots 0 to
 * 2. A speed change also repaints the icon and the bottom color, because both depend on speed and
 * limit together.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.norvedex.radar.navigation.android2023.R;
import com.norvedex.radar.navigation.android2023.model.User;

import org.osmdroid.views.MapView;

import app.map.MapViewModel;

/**
 * Binds the MapViewModel user, speed and speed limit LiveData to the text views, the icon background and
 * the bottom layout color. Each source has its own dirty bit, so a change refreshes only the views
 * that read it.
 */
public class RadarMapBindingImpl extends RadarMapBinding {
   @Nullable
   private static final IncludedLayouts sIncludes;
   @Nullable
   private static final SparseIntArray sViewsWithIds;
   /**
    * Slot 1 of the mapped array; only its background is written, using the color chosen in
    * executeBindings.
    */
   @NonNull
   private final ConstraintLayout bottomLayout;
   @NonNull
   private final ConstraintLayout rootLayout;
   // Dirty bits: 1 user, 2 speed, 4 speed limit, 8 view model, 16 invalidate all
   private long mDirtyFlags;

   public RadarMapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // The array has 20 slots. Indices 0 to 6 hold the root, bottomLayout and the five bound
      // views, and 7 to 19 come from the ids in the static block.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
   }

   private RadarMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // A local field count of 3 gives the observable slots 0 user, 1 speed and 2 speed limit, as used by
      // onFieldChange and updateLiveDataRegistration.
      super(bindingComponent, root, 3, (ImageView)bindings[2], (LottieAnimationView)bindings[8], (ImageView)bindings[9], (ImageView)bindings[13], (LottieAnimationView)bindings[19], (ImageView)bindings[11], (ImageView)bindings[12], (CardView)bindings[16], (Guideline)bindings[17], (Guideline)bindings[14], (MapView)bindings[7], (ProgressBar)bindings[15], (ImageView)bindings[18], (TextView)bindings[6], (TextView)bindings[5], (TextView)bindings[3], (TextView)bindings[4], (LinearLayoutCompat)bindings[10]);
      // The -1 lasts only until invalidateAll below sets the flags to 16. Every mask in
      // executeBindings includes that bit, so the first pass writes all bound views.
      this.mDirtyFlags = -1L;
      // These seven views fill slots 0 to 6 of the mapped array; each one's tag is cleared once it
      // has been mapped.
      this.mainIcon.setTag(null);
      this.rootLayout = (ConstraintLayout)bindings[0];
      this.rootLayout.setTag(null);
      this.bottomLayout = (ConstraintLayout)bindings[1];
      this.bottomLayout.setTag(null);
      this.speedLimitUnitText.setTag(null);
      this.speedText.setTag(null);
      this.speedLimitText.setTag(null);
      this.speedUnitText.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public boolean hasPendingBindings() {
      // True whenever any bit is set: right after construction, and after any LiveData callback
      // that has not been processed yet.
      synchronized (this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // Assigns instead of OR-ing, which drops any finer bits; 16 alone already selects every
         // branch in executeBindings.
         this.mDirtyFlags = 16L;
      }

      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // The slot number is the one passed to updateLiveDataRegistration in executeBindings.
      // Returning true makes the base class request a rebind.
      switch(localFieldId) {
      case 0:
         return this.onUserChanged((LiveData)object, fieldId);
      case 1:
         return this.onSpeedChanged((MutableLiveData)object, fieldId);
      case 2:
         return this.onSpeedLimitChanged((MutableLiveData)object, fieldId);
      default:
         return false;
      }
   }

   private boolean onSpeedLimitChanged(MutableLiveData<Integer> speedLimitData, int fieldId) {
      // fieldId 0 is what a LiveData observer reports for a new value. Any other id is ignored and
      // causes no rebind.
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 4L;
            return true;
         }
      } else {
         return false;
      }
   }

   private boolean onUserChanged(LiveData<User> userData, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 1L;
            return true;
         }
      } else {
         return false;
      }
   }

   private boolean onSpeedChanged(MutableLiveData<Float> speedData, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 2L;
            return true;
         }
      } else {
         return false;
      }
   }

   @Override
   public void setViewModel(@Nullable MapViewModel viewModel) {
      // Passing null is allowed. The next pass then unregisters all three LiveData slots, shows
      // the speed as 0.0 and the limit as 0, and clears both unit labels.
      this.viewModel = viewModel;
      synchronized (this) {
         this.mDirtyFlags |= 8L;
      }

      // Notifies property id 5, the same id that setVariable accepts, then schedules
      // executeBindings through requestRebind.
      this.notifyPropertyChanged(5);
      super.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      // Only id 5 is accepted; any other id returns false without touching the binding. A value
      // for id 5 that is not a MapViewModel throws ClassCastException on the cast.
      if (variableId != 5) return false;
      setViewModel((MapViewModel)variable);
      return true;
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      // Copies and clears the flags under the lock, so a callback that arrives during this pass
      // sets bits for the next pass instead of being lost.
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      // Reads the field once, so the whole pass uses one model even if setViewModel runs
      // meanwhile.
      MapViewModel viewModel = this.viewModel;
      String viewModelUserMeasurementLabel;
      int bottomLayoutColor;
      String viewModelSpeedLimitDataAsString;
      String viewModelSpeedDataAsString;
      Drawable bgRadarIcon;
      // With no bit set nothing is recomputed, and every write below is skipped too, since each
      // write's mask lies within 31.
      if ((31L & dirtyFlags) != 0L) {
         // 25 = 16|8|1: the user data, the view model or a full invalidate.
         if ((dirtyFlags & 25L) != 0L) {
            LiveData<User> viewModelUserData = viewModel != null ? viewModel.getUserData() : null;
            // Re-registers slot 0 on each pass through this branch, so a new view model moves the
            // observer to its own user LiveData, and null drops the old registration.
            this.updateLiveDataRegistration(0, viewModelUserData);
            User viewModelUserDataUser = viewModelUserData != null ? viewModelUserData.getValue() : null;
            User.DistanceUnit viewModelUserMeasurement = viewModelUserDataUser != null ? viewModelUserDataUser.getMeasurement() : null;
            // A null anywhere in the chain of model, LiveData, value and measurement leaves the
            // label null, which clears both unit text views.
            viewModelUserMeasurementLabel = viewModelUserMeasurement != null ? viewModelUserMeasurement.getLabel() : null;
         } else {
            viewModelUserMeasurementLabel = null;
         }

         // 30 = 16|8|4|2: speed, speed limit, the view model or a full invalidate.
         long speedOrSpeedLimitDirty = dirtyFlags & 30L;
         if (speedOrSpeedLimitDirty != 0L) {
            LiveData<Float> viewModelSpeedData = null;
            LiveData<Integer> viewModelSpeedLimitData = null;
            // With no view model both sources stay null, so the next two calls remove any earlier
            // registrations in slots 1 and 2.
            if (viewModel != null) {
               viewModelSpeedData = viewModel.getSpeed();
               viewModelSpeedLimitData = viewModel.getSpeedLimitData();
            }

            this.updateLiveDataRegistration(1, viewModelSpeedData);
            this.updateLiveDataRegistration(2, viewModelSpeedLimitData);
            Float speed = viewModelSpeedData != null ? viewModelSpeedData.getValue() : null;
            Integer speedLimit = viewModelSpeedLimitData != null ? viewModelSpeedLimitData.getValue() : null;
            // safeUnbox maps null to 0, so a missing speed or speed limit is treated as zero.
            float speedValue = ViewDataBinding.safeUnbox(speed);
            int speedLimitValue = ViewDataBinding.safeUnbox(speedLimit);
            // 26 = 16|8|2: the speed, the view model or a full invalidate.
            if ((dirtyFlags & 26L) != 0L) {
               // String.valueOf on a float always gives a decimal part: a speed of 60 shows as
               // "60.0", and a missing speed as "0.0".
               viewModelSpeedDataAsString = String.valueOf(speedValue);
            } else {
               viewModelSpeedDataAsString = null;
            }

            // Blue background while the speed limit is at least the speed value, red otherwise
            boolean speedLimitAtLeastSpeed = speedLimitValue >= speedValue;
            if (speedOrSpeedLimitDirty != 0L) {
               if (speedLimitAtLeastSpeed) {
                  dirtyFlags = dirtyFlags | 64L | 256L;
               } else {
                  dirtyFlags = dirtyFlags | 32L | 128L;
               }
            }

            // Example: speed limit 5 against speed 4.5 gives blue and the passive color. With speed 6.0
            // it gives red and the exceeded color. Equal values count as blue.
            bgRadarIcon = AppCompatResources.getDrawable(this.mainIcon.getContext(), speedLimitAtLeastSpeed ? R.drawable.radar_bg_blue : R.drawable.radar_bg_red);
            // Looks up the color resource through the bottom layout's context and returns it as an
            // int.
            bottomLayoutColor = ViewDataBinding.getColorFromResource(this.bottomLayout, speedLimitAtLeastSpeed ? R.color.passive_color_light : R.color.speed_limit_exceeded_color);
            // 28 = 16|8|4: speed limit, the view model or a full invalidate.
            if ((dirtyFlags & 28L) != 0L) {
               // The limit is an int, so a limit of 50 shows as "50".
               viewModelSpeedLimitDataAsString = String.valueOf(speedLimitValue);
            } else {
               viewModelSpeedLimitDataAsString = null;
            }
         } else {
            viewModelSpeedDataAsString = null;
            viewModelSpeedLimitDataAsString = null;
            bottomLayoutColor = 0;
            bgRadarIcon = null;
         }
      } else {
         viewModelSpeedDataAsString = null;
         viewModelUserMeasurementLabel = null;
         viewModelSpeedLimitDataAsString = null;
         bottomLayoutColor = 0;
         bgRadarIcon = null;
      }

      // Uses the same mask as the branch that computed bgRadarIcon and bottomLayoutColor, so the
      // null and 0 defaults set above are never written here.
      if ((dirtyFlags & 30L) != 0L) {
         ImageViewBindingAdapter.setImageDrawable(this.mainIcon, bgRadarIcon);
         // The int color is wrapped in a drawable before it becomes the background.
         ViewBindingAdapter.setBackground(this.bottomLayout, Converters.convertColorToDrawable(bottomLayoutColor));
      }

      if ((dirtyFlags & 25L) != 0L) {
         // Both unit labels show the same measurement label.
         TextViewBindingAdapter.setText(this.speedLimitUnitText, viewModelUserMeasurementLabel);
         TextViewBindingAdapter.setText(this.speedUnitText, viewModelUserMeasurementLabel);
      }

      // Trace of a speed-only change: it sets bit 2, so this check (26) and the repaint check (30)
      // pass, while 25 and 28 fail. The unit labels and the limit text keep their old values.
      if ((26L & dirtyFlags) != 0L) {
         TextViewBindingAdapter.setText(this.speedText, viewModelSpeedDataAsString);
      }

      if ((dirtyFlags & 28L) != 0L) {
         TextViewBindingAdapter.setText(this.speedLimitText, viewModelSpeedLimitDataAsString);
      }
   }

   static {
      // Only the ids of the unbound views are listed. guide1 fills slot 14, which becomes
      // guideTop, and guide fills slot 17, which becomes guideBottom, as cast in the constructor.
      sIncludes = null;
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.map, 7);
      sViewsWithIds.put(R.id.btnSubscription, 8);
      sViewsWithIds.put(R.id.btnInternet, 9);
      sViewsWithIds.put(R.id.zoomLay, 10);
      sViewsWithIds.put(R.id.btnZoomIn, 11);
      sViewsWithIds.put(R.id.btnZoomOut, 12);
      sViewsWithIds.put(R.id.btnNav, 13);
      sViewsWithIds.put(R.id.guide1, 14);
      sViewsWithIds.put(R.id.progressBar, 15);
      sViewsWithIds.put(R.id.cardView, 16);
      sViewsWithIds.put(R.id.guide, 17);
      sViewsWithIds.put(R.id.radarIcon, 18);
      sViewsWithIds.put(R.id.btnExpert, 19);
   }
}
