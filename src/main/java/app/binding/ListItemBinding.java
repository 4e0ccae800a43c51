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

/**
 * Holds the list item views and a HomeViewModel. Constructor parameters run in a different order
 * from the field declarations, so callers must match parameter positions.
 */
public abstract class ListItemBinding extends ViewDataBinding {
   @NonNull
   public final ImageView iconView;
   @NonNull
   public final ProgressBar loadingBar;
   @NonNull
   public final TextView detailText;
   @NonNull
   public final TextView subtitleText;
   @NonNull
   public final TextView timeText;
   @NonNull
   public final TextView title;
   @NonNull
   public final TextView valueText;
   @NonNull
   public final TextView statusText;
   @NonNull
   public final TextView distanceText;
   @NonNull
   public final FrameLayout contentLayout;
   @NonNull
   public final FrameLayout actionLayout;
   @NonNull
   public final FrameLayout progressLayout;
   @NonNull
   public final LinearLayoutCompat infoLayout;
   /**
    * This is null until setViewModel runs; the subclass decides how the model drives the views.
    */
   protected HomeViewModel viewModel;

   protected ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout contentLayout, ImageView iconView, FrameLayout actionLayout, FrameLayout progressLayout, LinearLayoutCompat infoLayout, ProgressBar loadingBar, TextView title, TextView subtitleText, TextView valueText, TextView timeText, TextView distanceText, TextView statusText, TextView detailText) {
      super(_bindingComponent, _root, _localFieldCount);
      this.contentLayout = contentLayout;
      this.iconView = iconView;
      this.actionLayout = actionLayout;
      this.progressLayout = progressLayout;
      this.infoLayout = infoLayout;
      this.loadingBar = loadingBar;
      this.title = title;
      this.subtitleText = subtitleText;
      this.valueText = valueText;
      this.timeText = timeText;
      this.distanceText = distanceText;
      this.statusText = statusText;
      this.detailText = detailText;
   }

   public abstract void setViewModel(@Nullable HomeViewModel viewModel);
}
