/*
 * Gives typed access to the info dialog's button and text view, created by inflating the
 * dialog_info layout through data binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvedex.radar.navigation.android2023.R;

public abstract class DialogInfoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button dialogButton;
  @NonNull
  public final android.widget.TextView dialogText;
  /**
   * The subclass passes the two views found in the inflated layout; the fields are final and set
   * only here.
   */
  protected DialogInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.Button dialogButton
      , android.widget.TextView dialogText
    ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogButton = dialogButton;
    this.dialogText = dialogText;
  }
  //initialization
  @NonNull
  public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil; the four-argument overload is marked
    // deprecated.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dialog_info and returns its binding; root and attachToRoot work as in
    // LayoutInflater.inflate.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_info, root, attachToRoot, component);
  }
}
