package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvedex.radar.navigation.android2023.R;

public abstract class IntroActivityBinding extends ViewDataBinding {
   @NonNull
   public final TextView introText;

   protected IntroActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView introText) {
      super(_bindingComponent, _root, _localFieldCount);
      this.introText = introText;
   }

   /**
    * Uses the process-wide default binding component.
    */
   @NonNull
   public static IntroActivityBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static IntroActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
      // There is no parent and attachToRoot is false, so the root gets no parent layout params
      // and is not attached. The caller must add the returned root view itself.
      return ViewDataBinding.inflateInternal(inflater, R.layout.activity_intro, null, false, component);
   }
}
