/*
 * Lists the countries that have downloaded maps, with a map count for each, and lets the user
 * search them, open one or delete whole countries. Each user data emission is regrouped by
 * country, kept in a local list that the search watcher filters, and pushed to the adapter.
 * Choosing a country opens the address screen for it.
 */
package com.norvedex.radar.navigation.android2023.ui.downloaded

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.navigation.fragment.findNavController
import app.adapters.BaseListAdapter
import app.adapters.CountryAdapter
import base.BindingFragment
import app.binding.MapsFragmentBinding
import com.norvedex.radar.navigation.android2023.R
import com.norvedex.radar.navigation.android2023.model.CountryData
import com.norvedex.radar.navigation.android2023.model.Maps

class DownloadFragment: BindingFragment<MapsFragmentBinding>(R.layout.fragment_downloaded),
    BaseListAdapter.ItemClickListener<CountryData> {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = CountryAdapter(this@DownloadFragment) { selectionMode ->
            binding.deleteMapsButton.isEnabled = !selectionMode
            binding.deleteMapsButton.alpha = if (selectionMode) 0.5f else 1.0f
        }
        // Shared by the observer and the search watcher; it starts empty, so a search before the
        // first emission shows nothing.
        var countries: List<CountryData> = mutableListOf()

        binding.downloadsList.adapter = adapter

        sharedViewModel.userData.observe(viewLifecycleOwner) { user ->
            if (user == null) return@observe
            // Group downloaded maps by country and count them
            val countryMap = mutableMapOf<String, MutableList<Maps>>()
            for (map in user.downloads) {
                // mutableMapOf keeps insertion order, so countries appear in the order of their
                // first map: downloads for A, B, A give A with 2 and B with 1.
                countryMap.getOrPut(map.country) { mutableListOf() }.add(map)
            }
            countries = countryMap.map {
                CountryData(it.key, it.value.size)
            }
            // Like the address screen, a new emission shows every country again, whatever the
            // search text is.
            adapter.setItems(countries)
        }

        binding.addMapButton.setOnClickListener { onBackClick(it) }

        binding.backButton.setOnClickListener { onCloseClick(it) }

        binding.deleteMapsButton.setOnClickListener { onDeleteClick(adapter, it) }

        binding.searchInput.also { input ->
            input.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    // Only a whole country name matches, ignoring case; a partial name shows an
                    // empty list.
                    if (s.toString().isEmpty()) adapter.setItems(countries)
                    else adapter.setItems(countries.filter { it.countryName.equals(s.toString(), true) })
                }
            })
        }
    }

    override fun onItemClick(item: CountryData) {
        // The country name becomes the argument that AddressFragment filters its maps by.
        val directions = DownloadFragmentDirections.actionDownloadFragmentToAddressFragment(item.countryName)
        safeNavigate(R.id.downloadFragment, directions)
    }

    private fun onBackClick(view: View) {
        findNavController().navigateUp()
    }

    private fun onCloseClick(view: View) {
        findNavController().navigateUp()
    }

    private fun onDeleteClick(adapter: CountryAdapter, view: View) {
        // Whole countries go to the view model; the list changes only when userData emits again.
        sharedViewModel.deleteCountries(adapter.getSelectedItems())
        binding.deleteMapsButton.isEnabled = false
        binding.deleteMapsButton.alpha = 0.5f
    }
}
