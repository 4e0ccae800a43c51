/*
 * Binds the onboarding page layout to view fields only. mapBindings collects the root and the five
 * tagged views, and the constructor passes them to AnimatedInfoBinding. The dirty flag only
 * records whether the first, empty bind pass has run. It declares no variables, so setVariable and
 * onFieldChange return false for every input.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.norvedex.radar.navigation.android2023.R;

/** Binding of fragment_on_boarding: view references only, no variables. */
public class FragmentOnBoardingBinding extends AnimatedInfoBinding {
   @Nullable
   private static final IncludedLayouts sIncludes = null;
   @Nullable
   private static final SparseIntArray sViewsWithIds;
   static {
      sViewsWithIds = new SparseIntArray();
      // Each number is a slot in the array mapBindings returns. Slot 0 is the root, so the
      // constructor reads the views from slots 1 to 5.
      sViewsWithIds.put(R.id.imgPreview, 1);
      sViewsWithIds.put(R.id.boxTitle, 2);
      sViewsWithIds.put(R.id.lottieOnboarding, 3);
      sViewsWithIds.put(R.id.txtDesc, 4);
      sViewsWithIds.put(R.id.txtTitle, 5);
   }
   /**
    * Non-zero means a bind pass is pending: invalidateAll sets it to 1 and executeBindings clears
    * it to 0.
    */
   private long mDirtyFlags = -1L;

   public FragmentOnBoardingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // The count 6 is the root plus the five ids in sViewsWithIds.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
   }

   private FragmentOnBoardingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (ImageView) bindings[1], (FrameLayout) bindings[2],
            (LottieAnimationView) bindings[3], (TextView) bindings[4], (TextView) bindings[5]);
      ((ConstraintLayout) bindings[0]).setTag(null);
      setRootTag(root);
      // Marks the binding dirty, so hasPendingBindings stays true until the first executeBindings
      // pass clears the flag.
      invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         mDirtyFlags = 1L;
      }
      requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         return mDirtyFlags != 0L;
      }
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      // No layout variables exist, so every id is refused.
      return false;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   protected void executeBindings() {
      synchronized (this) {
         mDirtyFlags = 0L;
      }
   }
}
