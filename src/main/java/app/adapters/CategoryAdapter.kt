/*
 * Shows every PlaceCategory as a row with its title and start icon, and each row nests a
 * SubCategoryAdapter over that category's subcategories. The click listener given to this adapter
 * is passed down through the view holder to each nested adapter, so picking a subcategory in any
 * row reaches the same caller.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CategoryItemBinding
import com.norvedex.radar.navigation.android2023.model.PlaceCategory
import com.norvedex.radar.navigation.android2023.model.SubCategory

class CategoryAdapter(private val clickListener: BaseListAdapter.ItemClickListener<in SubCategory>) :
    BaseListAdapter<PlaceCategory, CategoryAdapter.CategoryViewHolder>() {
        init {
            // The list is filled once at construction with all enum values, so callers need not
            // call setItems.
            setItems(PlaceCategory.values().toList())
        }
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): CategoryViewHolder {
            val binding = CategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CategoryViewHolder(binding)
        }

        override fun onBindItem(holder: CategoryViewHolder, item: PlaceCategory) {
            holder.bind(item, clickListener)
        }

    class CategoryViewHolder(private val binding: CategoryItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
            fun bind(
                category: PlaceCategory,
                clickListener: BaseListAdapter.ItemClickListener<in SubCategory>
            ) {
                with(binding) {
                    txtTitle.setText(category.title)
                    // The icon goes on the start edge only; the zeros leave the top, end and
                    // bottom drawables empty.
                    txtTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(category.icon, 0, 0, 0)
                    rvSubCategory.adapter =
                        SubCategoryAdapter(clickListener, 1, category.subCategories)
                }

            }
        }
    }
