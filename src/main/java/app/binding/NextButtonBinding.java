/*
 * Keeps a next-button frame and its label text view as public final fields. The generated subclass
 * passes both to the constructor in that order.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class NextButtonBinding extends ViewDataBinding {
   @NonNull
   public final FrameLayout nextLayout;
   @NonNull
   public final TextView nextText;

   protected NextButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout nextLayout, TextView nextText) {
      super(_bindingComponent, _root, _localFieldCount);
      this.nextLayout = nextLayout;
      this.nextText = nextText;
   }
}
