/*
 * Typed holder for the settings screen's views: option rows, the share, rate, ad, subscription and
 * licence entries, a radio group with km and miles buttons, and three switches. It also holds two
 * variables, a MapViewModel and a click listener. SettingsFragmentBindingImpl supplies every view
 * to the constructor, which stores each in a final field, and it implements setViewModel. The
 * click listener is only stored and read back here.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.map.MapViewModel;

public abstract class SettingsFragmentBinding extends ViewDataBinding {
  // variables
  protected MapViewModel mViewModel;
  @NonNull
  public final android.widget.TextView adSettingsButton;
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat compassButton;
  @NonNull
  public final android.widget.TextView licencesButton;
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat notificationButton;
  @NonNull
  public final android.widget.TextView rateButton;
  @NonNull
  public final android.widget.TextView shareButton;
  @NonNull
  public final android.widget.TextView subscriptionButton;
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat zoomButton;
  /**
   * kmRadio and milesRadio are checked by SettingsFragmentBindingImpl according to the user's
   * distance unit.
   */
  @NonNull
  public final android.widget.RadioButton kmRadio;
  @NonNull
  public final android.widget.RadioGroup measurementGroup;
  @NonNull
  public final android.widget.RadioButton milesRadio;
  /**
   * compassSwitch and zoomSwitch are set from user data by the subclass; notificationSwitch gets
   * no bound value there.
   */
  @NonNull
  public final com.codersroute.flexiblewidgets.FlexibleSwitch compassSwitch;
  @NonNull
  public final com.codersroute.flexiblewidgets.FlexibleSwitch notificationSwitch;
  @NonNull
  public final com.codersroute.flexiblewidgets.FlexibleSwitch zoomSwitch;

  /**
   * Parameters are filled by position from the subclass's bindings array, so their order must
   * match that call.
   */
  protected SettingsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView adSettingsButton
      , androidx.appcompat.widget.LinearLayoutCompat compassButton
      , android.widget.TextView licencesButton
      , androidx.appcompat.widget.LinearLayoutCompat notificationButton
      , android.widget.TextView rateButton
      , android.widget.TextView shareButton
      , android.widget.TextView subscriptionButton
      , androidx.appcompat.widget.LinearLayoutCompat zoomButton
      , android.widget.RadioButton kmRadio
      , android.widget.RadioGroup measurementGroup
      , android.widget.RadioButton milesRadio
      , com.codersroute.flexiblewidgets.FlexibleSwitch compassSwitch
      , com.codersroute.flexiblewidgets.FlexibleSwitch notificationSwitch
      , com.codersroute.flexiblewidgets.FlexibleSwitch zoomSwitch
    ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adSettingsButton = adSettingsButton;
    this.compassButton = compassButton;
    this.licencesButton = licencesButton;
    this.notificationButton = notificationButton;
    this.rateButton = rateButton;
    this.shareButton = shareButton;
    this.subscriptionButton = subscriptionButton;
    this.zoomButton = zoomButton;
    this.kmRadio = kmRadio;
    this.measurementGroup = measurementGroup;
    this.milesRadio = milesRadio;
    this.compassSwitch = compassSwitch;
    this.notificationSwitch = notificationSwitch;
    this.zoomSwitch = zoomSwitch;
  }
  /**
   * The implementation stores the model, marks it dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable MapViewModel viewModel);

  /**
   * Returns the last model passed to setViewModel, or null before the first call.
   */
  @Nullable
  public MapViewModel getViewModel() {
    return mViewModel;
  }

  protected View.OnClickListener mClickListener;

  /**
   * Only stores the listener: unlike setViewModel, it marks nothing dirty and requests no rebind.
   */
  public void setClickListener(@Nullable View.OnClickListener clickListener) {
    this.mClickListener = clickListener;
  }

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }
}
