/*
 * Maps the next-button layout into three slots: the root ConstraintLayout, the btnNext frame and
 * the btnTxtNext label. No variables are bound and no fields are observed, so executeBindings only
 * clears the flag that invalidateAll set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvedex.radar.navigation.android2023.R;

public class NextButtonBindingImpl extends NextButtonBinding {
   @Nullable
   private static final IncludedLayouts sIncludes;
   @Nullable
   private static final SparseIntArray sViewsWithIds;
   @NonNull
   private final ConstraintLayout rootLayout;
   private long mDirtyFlags;

   public NextButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // Three slots: index 0 is the root, and indices 1 and 2 come from the ids in the static
      // block.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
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
         if (this.mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // Assigns rather than ORs the flag; with only one bit in use the result is the same.
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   private NextButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The slot types must match the static block: slot 1 is cast to FrameLayout and slot 2 to
      // TextView, and a mismatch throws ClassCastException here.
      super(bindingComponent, root, 0, (FrameLayout)bindings[1], (TextView)bindings[2]);
      // Replaced by 1 when invalidateAll runs at the end of the constructor, so hasPendingBindings
      // returns true until the first pass.
      this.mDirtyFlags = -1L;
      this.rootLayout = (ConstraintLayout)bindings[0];
      this.rootLayout.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   static {
      sIncludes = null;
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.btnNext, 1);
      sViewsWithIds.put(R.id.btnTxtNext, 2);
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      // No layout variables are declared, so this returns false for every id.
      return false;
   }
}
