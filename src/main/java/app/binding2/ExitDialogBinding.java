/*
 * Wraps an inflated exit-dialog view tree and exposes its seven required child views as final
 * fields, so callers reach them without repeated lookups. inflate builds the tree from a layout
 * resource and hands it to bind, which resolves each child by ID and either returns a fully
 * populated binding or throws. The constructor is private and called only from bind, so no field
 * of a returned instance is null.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvedex.radar.navigation.android2023.R;

public final class ExitDialogBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; bind fills it by casting the view it was given, so it
   * is the same object passed to bind.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView exitBtn;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayoutCompat bgLayout;

  @NonNull
  public final LinearLayoutCompat nativeContainer;

  @NonNull
  public final LinearLayout nativeLarge;

  private ExitDialogBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView cancelBtn,
      @NonNull TextView exitBtn, @NonNull TextView descText, @NonNull TextView titleText,
      @NonNull LinearLayoutCompat bgLayout, @NonNull LinearLayoutCompat nativeContainer,
      @NonNull LinearLayout nativeLarge) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.exitBtn = exitBtn;
    this.descText = descText;
    this.titleText = titleText;
    this.bgLayout = bgLayout;
    this.nativeContainer = nativeContainer;
    this.nativeLarge = nativeLarge;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout parameters from parent
    // while still returning the inflated root instead of parent; the explicit addView below
    // attaches it only when asked.
    View root = inflater.inflate(R.layout.zugar_dialog_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break out of this block leaves id
    // naming the first missing view; if btnCancel is found but btnExit is not, the exception names
    // btnExit and the later IDs are never checked.
    missingId: {
      id = R.id.btnCancel;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.btnExit;
      TextView exitBtn = ViewBindings.findChildViewById(rootView, id);
      if (exitBtn == null) {
        break missingId;
      }

      id = R.id.dialogDesc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.layBg;
      LinearLayoutCompat bgLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.nativeContainer;
      LinearLayoutCompat nativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeContainer == null) {
        break missingId;
      }

      id = R.id.nativeLarge;
      LinearLayout nativeLarge = ViewBindings.findChildViewById(rootView, id);
      if (nativeLarge == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayoutCompat; any other root type fails here
      // with a ClassCastException rather than the missing-view error.
      return new ExitDialogBinding((LinearLayoutCompat) rootView, cancelBtn, exitBtn, descText,
          titleText, bgLayout, nativeContainer, nativeLarge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
