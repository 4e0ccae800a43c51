/*
 * Maps the intro layout into a two-slot array, takes the root ConstraintLayout from slot 0 and the
 * text view from slot 1, and exposes that text view as introText. There are no variables or
 * observed fields, so the dirty flag only records whether a rebind has been requested since the
 * last pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvedex.radar.navigation.android2023.R;

public class IntroActivityBindingImpl extends IntroActivityBinding {
   @Nullable
   private static final IncludedLayouts sIncludes;
   @Nullable
   private static final SparseIntArray sViewsWithIds;
   @NonNull
   private final ConstraintLayout rootLayout;
   private long mDirtyFlags;

   public IntroActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // The array size is 2: the root plus the one id listed in the static block.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
   }

   @Override
   protected void executeBindings() {
      synchronized (this) {
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         // True from construction until the first executeBindings, because the constructor ends
         // with invalidateAll.
         if (this.mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   private IntroActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // A local field count of 0 means no observables are registered, which is why onFieldChange
      // always returns false.
      super(bindingComponent, root, 0, (TextView)bindings[1]);
      this.mDirtyFlags = -1L;
      this.rootLayout = (ConstraintLayout)bindings[0];
      this.rootLayout.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   static {
      sIncludes = null;
      sViewsWithIds = new SparseIntArray();
      // textView5 fills slot 1, which the constructor casts to TextView.
      sViewsWithIds.put(R.id.textView5, 1);
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      return false;
   }
}
