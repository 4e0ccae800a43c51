/*
 * Typed holder for the destination screen's views and its HomeViewModel variable.
 * DestinationFragmentBindingImpl finds each view in the inflated layout and passes it to the
 * constructor, which stores it once in a final field. setViewModel is implemented there: it stores
 * the model in mViewModel and schedules a rebind.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.home.HomeViewModel;

public abstract class DestinationFragmentBinding extends ViewDataBinding {
  // variables
  protected HomeViewModel mViewModel;
  @NonNull
  public final android.widget.ImageView btnBack;
  @NonNull
  public final android.widget.ImageView clearFromButton;
  @NonNull
  public final android.widget.ImageView clearToButton;
  @NonNull
  public final android.widget.FrameLayout btnDestination;
  @NonNull
  public final android.widget.FrameLayout showOnMapButton;
  @NonNull
  public final android.widget.ImageView btnSwapLocations;
  @NonNull
  public final android.widget.FrameLayout btnYourLocation;
  @NonNull
  public final android.widget.ImageView separatorIcon;
  @NonNull
  public final com.rengwuxian.materialedittext.MaterialEditText txtAddressFrom;
  @NonNull
  public final com.rengwuxian.materialedittext.MaterialEditText txtAddressTo;
  /**
   * Parameter order is fixed. The subclass passes array slots by position, so reordering these
   * parameters binds the wrong views unless that call is changed too.
   */
  protected DestinationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView btnBack
      , android.widget.ImageView clearFromButton
      , android.widget.ImageView clearToButton
      , android.widget.FrameLayout btnDestination
      , android.widget.FrameLayout showOnMapButton
      , android.widget.ImageView btnSwapLocations
      , android.widget.FrameLayout btnYourLocation
      , android.widget.ImageView separatorIcon
      , com.rengwuxian.materialedittext.MaterialEditText txtAddressFrom
      , com.rengwuxian.materialedittext.MaterialEditText txtAddressTo
    ) {
    // _localFieldCount sizes the base class's table of observed fields; the subclass passes 1 for
    // its single LiveData.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.clearFromButton = clearFromButton;
    this.clearToButton = clearToButton;
    this.btnDestination = btnDestination;
    this.showOnMapButton = showOnMapButton;
    this.btnSwapLocations = btnSwapLocations;
    this.btnYourLocation = btnYourLocation;
    this.separatorIcon = separatorIcon;
    this.txtAddressFrom = txtAddressFrom;
    this.txtAddressTo = txtAddressTo;
  }
  public abstract void setViewModel(@Nullable HomeViewModel viewModel);
}
