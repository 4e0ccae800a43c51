/*
 * Shows a list of subcategories and passes the chosen one to the home destination. The adapter
 * reports taps back to onItemClick, which attaches the item to the home direction. Tapping the
 * title goes back up instead.
 */
package com.norvedex.radar.navigation.android2023.ui.home.places

import app.adapters.BaseListAdapter
import app.adapters.CategoryAdapter
import android.os.Bundle
import android.view.View
import base.BaseBindingFragment
import com.norvedex.radar.navigation.android2023.R
import com.norvedex.radar.navigation.android2023.model.SubCategory
import app.binding.CategoriesBinding

class PlaceCategoryFragment : BaseBindingFragment<CategoriesBinding>(R.layout.fragment_place_category), BaseListAdapter.ItemClickListener<SubCategory> {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.categoriesList.adapter = CategoryAdapter(this)
        binding.titleText.setOnClickListener { onBackClicked(it) }
    }

    override fun onItemClick(item: SubCategory) {
        navigate(R.id.placeCategoryFragment, PlaceCategoryFragmentDirections.actionToNavigationHome().setSubCategory(item))
    }

    private fun onBackClicked(view: View?) {
        navigateUp()
    }
}
