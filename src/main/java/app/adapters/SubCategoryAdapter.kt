/*
 * Shows place subcategories as rows of a title with a leading icon in one of two layouts, and
 * passes a tapped subcategory to the click listener. The constructor's viewType picks both the
 * data and the layout: 0 loads the built-in list and any other value uses the given list, while 1
 * inflates the titled layout and any other value the plain one. The abstract holder holds the
 * shared binding steps, and each subclass only names its title view.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding.PlaceCategoryItemBinding
import app.binding.SubcategoryItemBinding
import com.norvedex.radar.navigation.android2023.model.PlaceCategory
import com.norvedex.radar.navigation.android2023.model.SubCategory

class SubCategoryAdapter(
    itemClickListener: BaseListAdapter.ItemClickListener<in SubCategory>,
    private val viewType: Int = 0,
    private val list: List<SubCategory> = ArrayList()
) : BaseListAdapter<SubCategory, SubCategoryAdapter.SubCategoryHolder>() {

    /**
     * The in projection on the listener type lets a listener written for any supertype of
     * SubCategory receive these clicks.
     */
    private val clickListener = itemClickListener

    init {
        // View type 0 shows the built-in categories, otherwise the given list
        setItems(if (viewType == 0) PlaceCategory.createSubCategoryList.toList() else this.list)
    }

    override fun onBindItem(holder: SubCategoryHolder, item: SubCategory) {
        holder.bind(item)

        holder.itemView.setOnClickListener {
            onItemClick(
                item,
                it
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubCategoryHolder {
        // The choice comes from the constructor's viewType, not from RecyclerView's viewType
        // argument, so all rows share one layout. For example, viewType 2 shows the given list in
        // the plain layout.
        return if (this.viewType == 1) {
            TitledCategoryHolder(
                SubcategoryItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            PlainCategoryHolder(
                PlaceCategoryItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    private fun onItemClick(item: SubCategory, v: View) {
        clickListener.onItemClick(item)
    }


    /**
     * bind is shared by both layouts; each subclass only returns the TextView that shows the title
     * and icon.
     */
    abstract class SubCategoryHolder(private val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {
        abstract fun getTitleView(): TextView

        fun bind(subCategory: SubCategory) {
            getTitleView().setText(subCategory.title)
            // subCategory.icon is a drawable resource id placed at the start edge. The zeros leave the top,
            // end and bottom without a drawable.
            getTitleView().setCompoundDrawablesRelativeWithIntrinsicBounds(subCategory.icon, 0, 0, 0)
            binding.executePendingBindings()
        }
    }

    class TitledCategoryHolder(private val binding: SubcategoryItemBinding) :
        SubCategoryHolder(binding) {
        override fun getTitleView(): TextView {
            return binding.name
        }
    }

    class PlainCategoryHolder(private val binding: PlaceCategoryItemBinding) :
        SubCategoryHolder(binding) {
        override fun getTitleView(): TextView {
            return binding.categoryText
        }
    }
}
