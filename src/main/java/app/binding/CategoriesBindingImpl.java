/*
 * Builds the categories binding from an inflated view tree and keeps it idle. With no variables
 * and no observed fields, a rebind only clears the dirty flag. mapBindings fills a three-slot
 * array, the private constructor casts each slot to its view, and invalidateAll leaves one rebind
 * pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvedex.radar.navigation.android2023.R;

public class CategoriesBindingImpl extends CategoriesBinding {
   @Nullable
   private static final IncludedLayouts sIncludes;
   @Nullable
   private static final SparseIntArray sViewsWithIds;
   @NonNull
   private final LinearLayoutCompat rootLayout;
   private long mDirtyFlags;

   public CategoriesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // The 3 is the array size: slot 0 holds the root, and the ids in sViewsWithIds fill slots 1
      // and 2.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
   }

   @Override
   protected void executeBindings() {
      // Nothing is bound, so a pass only clears the flag, and hasPendingBindings then returns
      // false until the next invalidateAll.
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
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   private CategoriesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (TextView)bindings[1], (RecyclerView)bindings[2]);
      // The -1 lasts only until invalidateAll sets the flag to 1, so a new binding reports one
      // pending rebind.
      this.mDirtyFlags = -1L;
      this.rootLayout = (LinearLayoutCompat)bindings[0];
      // Clears the root layout's tag once it has been mapped into the array, and setRootTag then
      // records this binding on root.
      this.rootLayout.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   static {
      sIncludes = null;
      sViewsWithIds = new SparseIntArray();
      // The view with id btnBack lands in slot 1 and so becomes titleText. rvCategories fills slot
      // 2, which becomes categoriesList.
      sViewsWithIds.put(R.id.btnBack, 1);
      sViewsWithIds.put(R.id.rvCategories, 2);
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      // No layout variables exist, so every id is rejected.
      return false;
   }
}
