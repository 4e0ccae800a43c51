/*
 * Shows the downloaded maps of one country, named by the navigation argument, and lets the user
 * search, open or delete them. Each user data emission is narrowed to that country and stored in
 * filteredMaps, which the search watcher then filters further. Tapping a map sends its coordinates
 * to the home screen, and the delete button passes the adapter's selection to the shared view
 * model.
 */
package com.norvedex.radar.navigation.android2023.ui.downloaded

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.adapters.BaseListAdapter
import app.adapters.MapsAdapter
import base.BindingFragment
import app.binding.MapsFragmentBinding
import com.norvedex.radar.navigation.android2023.R
import com.norvedex.radar.navigation.android2023.model.Maps
import app.map.helper.MapHelper
import navargs.AddressFragmentArgs

class AddressFragment: BindingFragment<MapsFragmentBinding>(R.layout.fragment_downloaded),
    BaseListAdapter.ItemClickListener<Maps> {

    /**
     * Holds the country's subset of the latest downloads, so a search never brings back maps from
     * other countries.
     */
    private var filteredMaps: List<Maps> = ArrayList()

    private val args: AddressFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When the adapter reports selection mode as true, the delete button is disabled and
        // dimmed to half opacity; false restores it.
        val adapter = MapsAdapter(this@AddressFragment) { selectionMode ->
            binding.deleteMapsButton.isEnabled = !selectionMode
            binding.deleteMapsButton.alpha = if (selectionMode) 0.5f else 1.0f
        }
        sharedViewModel.userData.observe(viewLifecycleOwner) { user ->
            if (user == null) return@observe
            // A new emission resets the adapter to the whole country subset, even if text is still
            // in the search box.
            filteredMaps = user.downloads.filter { map ->
                map.country == args.country
            }
            adapter.setItems(filteredMaps)
        }

        binding.downloadsList.adapter = adapter

        binding.addMapButton.setOnClickListener { onHomeClick(it) }

        binding.backButton.setOnClickListener { onBackClick(it) }

        binding.searchInput.also { input ->
            input.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    // Matches the whole address, ignoring case, not a substring.
                    if (s.toString().isEmpty()) adapter.setItems(filteredMaps)
                    else adapter.setItems(filteredMaps.filter { it.address.equals(s.toString(), true) })
                }
            })
        }

        binding.deleteMapsButton.setOnClickListener { onDeleteClick(adapter, it) }
    }

    override fun onItemClick(item: Maps) {
        MapHelper.isCentered = true
        // The isCentered flag is set before navigating, and the coordinates are converted with
        // toFloat because the home destination's setters take Float.
        val directions = AddressFragmentDirections.actionToNavigationHome()
            .setLatitude(item.latitude.toFloat())
            .setLongitude(item.longitude.toFloat())
        safeNavigate(R.id.addressFragment, directions)
    }

    private fun onHomeClick(view: View) {
        // Pops back to navigation_home, which stays on the back stack and shows the map.
        findNavController().popBackStack(R.id.navigation_home, false)
    }

    private fun onBackClick(view: View) {
        findNavController().navigateUp()
    }

    private fun onDeleteClick(adapter: MapsAdapter, view: View) {
        // The list here changes only when userData emits again; until then the button stays
        // disabled and dimmed.
        sharedViewModel.deleteMaps(adapter.getSelectedItems())
        binding.deleteMapsButton.isEnabled = false
        binding.deleteMapsButton.alpha = 0.5f
    }
}
