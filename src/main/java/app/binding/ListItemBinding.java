/*
 * Declares a list-item binding with thirteen public views: three button frames, a buttons row, a
 * dismiss icon, a loading bar and text views that include a title, subtitle, distance and warning.
 * A subclass supplies the views through the constructor and stores a HomeViewModel through
 * setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import app.home.HomeViewModel;

public abstract class ListItemBinding extends ViewDataBinding {
   @NonNull
   public final ImageView btnDismissPlaceInfo;
   @NonNull
   public final ProgressBar loadingBar;
   @NonNull
   public final TextView warningText;
   @NonNull
   public final TextView subtitleText;
   @NonNull
   public final TextView txtDivider;
   @NonNull
   public final TextView title;
   @NonNull
   public final TextView distanceText;
   @NonNull
   public final TextView byWalkText;
   @NonNull
   public final TextView byCarText;
   @NonNull
   public final FrameLayout btnCall;
   @NonNull
   public final FrameLayout btnShare;
   @NonNull
   public final FrameLayout btnStart;
   @NonNull
   public final LinearLayoutCompat buttons;
   /**
    * Protected so the subclass can read it while binding; it is null unless setViewModel has
    * stored a model.
    */
   protected HomeViewModel viewModel;

   /**
    * The arguments are positional and come in a different order from the field declarations,
    * starting with btnCall. Several share a type, so a swapped pair would still compile but bind
    * the wrong view.
    */
   protected ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout btnCall, ImageView btnDismissPlaceInfo, FrameLayout btnShare, FrameLayout btnStart, LinearLayoutCompat buttons, ProgressBar loadingBar, TextView title, TextView subtitleText, TextView distanceText, TextView txtDivider, TextView byCarText, TextView byWalkText, TextView warningText) {
      super(_bindingComponent, _root, _localFieldCount);
      this.btnCall = btnCall;
      this.btnDismissPlaceInfo = btnDismissPlaceInfo;
      this.btnShare = btnShare;
      this.btnStart = btnStart;
      this.buttons = buttons;
      this.loadingBar = loadingBar;
      this.title = title;
      this.subtitleText = subtitleText;
      this.distanceText = distanceText;
      this.txtDivider = txtDivider;
      this.byCarText = byCarText;
      this.byWalkText = byWalkText;
      this.warningText = warningText;
   }

   public abstract void setViewModel(@Nullable HomeViewModel viewModel);
}
