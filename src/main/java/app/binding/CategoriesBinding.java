/*
 * Holds direct references to a title TextView and a categories RecyclerView. A generated subclass
 * passes both views to the constructor, which stores them in these public final fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CategoriesBinding extends ViewDataBinding {
   @NonNull
   public final RecyclerView categoriesList;
   @NonNull
   public final TextView titleText;

   protected CategoriesBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, RecyclerView categoriesList) {
      super(_bindingComponent, _root, _localFieldCount);
      this.titleText = titleText;
      this.categoriesList = categoriesList;
   }
}
