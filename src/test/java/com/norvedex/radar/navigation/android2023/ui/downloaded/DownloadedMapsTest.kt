/*
 * Robolectric tests of the downloaded-maps screens. DownloadFragment lists countries with their
 * map counts, and AddressFragment lists one country's areas with their sizes; both have search,
 * long-press selection and delete. Picking an area recentres the home map on it. Each test opens
 * the home map, saves downloads through the repository, and opens the screen from the home button.
 * Writes and row binding are asynchronous, so rows and the stored user are read through until.
 * close() resets state after each test.
 */
package com.norvedex.radar.navigation.android2023.ui.downloaded

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norvedex.radar.navigation.android2023.R
import com.norvedex.radar.navigation.android2023.activity.MainActivity
import com.norvedex.radar.navigation.android2023.model.Maps
import com.norvedex.radar.navigation.android2023.ui.BottomBarTestKit.current
import com.norvedex.radar.navigation.android2023.ui.BottomBarTestKit.until
import com.norvedex.radar.navigation.android2023.ui.home.HomeFragment
import com.norvedex.radar.navigation.android2023.ui.home.HomeKit.close
import com.norvedex.radar.navigation.android2023.ui.home.HomeKit.repository
import com.norvedex.radar.navigation.android2023.ui.BottomBarTestKit.storedUser
import com.norvedex.radar.navigation.android2023.ui.home.places.PlacesMapKit.openHome
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DownloadedMapsTest {
    /**
     * Manhattan and brooklyn share their first two fields, so they are grouped under one country
     * row.
     */
    private val manhattan = Maps("United States", "United States", "Manhattan, New York", "Times Square, Manhattan", false, 40.7575, -73.9862, 12)
    private val brooklyn = Maps("United States", "United States", "Brooklyn, New York", "DUMBO, Brooklyn", false, 40.7033, -73.9881, 9)
    private val paris = Maps("France", "France", "Paris, Ile-de-France", "Louvre, Paris", false, 48.8606, 2.3376, 30)

    @After
    fun tearDown() = close()

    /** Opens the Downloaded screen from the home map, with [maps] saved as the user's downloads. */
    private fun downloaded(vararg maps: Maps): Pair<MainActivity, DownloadFragment> {
        val (activity, _) = openHome()
        // Each map is waited for before the next is saved, which keeps the stored order the same
        // as the argument order.
        maps.forEachIndexed { i, map ->
            repository.updateUserDownloadList(map)
            until<List<Maps>>({ storedUser()!!.downloads }) { it.size == i + 1 }
        }
        activity.findViewById<View>(R.id.btnDownloaded).performClick()
        return activity to until({ activity.current() }) { it is DownloadFragment && it.view != null } as DownloadFragment
    }

    /**
     * This collects the item views of positions that already have a bound view holder and waits
     * until there are count of them. Positions not yet laid out give null and are skipped.
     */
    private fun RecyclerView.rows(count: Int): List<View> =
        until({ (0 until (adapter?.itemCount ?: 0)).mapNotNull { findViewHolderForAdapterPosition(it)?.itemView } }) { it.size == count }

    private fun View.texts() = findViewById<TextView>(R.id.txtCountry).text.toString() to findViewById<TextView>(R.id.txtMapCount).text.toString()

    private fun RecyclerView.checks(count: Int) = rows(count).map { it.findViewById<CheckBox>(R.id.cbSelected).isChecked }

    /** Long press turns on the check boxes; a pressed check selects the row. */
    private fun RecyclerView.select(row: Int, count: Int) {
        rows(count)[row].performLongClick()
        val box = until({ rows(count)[row].findViewById<CheckBox>(R.id.cbSelected) }) { it.visibility == View.VISIBLE }
        // The box is set pressed before the click, as a touch would leave it.
        box.isPressed = true
        box.performClick()
    }

    @Test
    fun countriesAreListedWithTheirMapCountsAndDeleteRemovesTheSelectedCountrysMaps() {
        val (activity, screen) = downloaded(manhattan, paris, brooklyn)
        val list = screen.binding.downloadsList
        // United States counts 2 maps (manhattan and brooklyn). Countries appear in the order
        // their first map was saved.
        assertEquals(listOf("United States" to "2 maps", "France" to "1 maps"), list.rows(2).map { it.texts() })
        // Nothing is selected yet, so delete is disabled.
        assertTrue(!screen.binding.deleteMapsButton.isEnabled)
        // Search keeps the countries whose whole name matches, in any case.
        screen.binding.searchInput.setText("france")
        assertEquals(listOf("France" to "1 maps"), list.rows(1).map { it.texts() })
        screen.binding.searchInput.setText("")

        list.select(0, 2)
        assertTrue(screen.binding.deleteMapsButton.isEnabled)
        // Rows bound again show their own country's check.
        screen.binding.searchInput.setText("france")
        // The France row is bound at position 0, which was checked, yet it shows unchecked because
        // the check belongs to United States.
        assertEquals(listOf(false), list.checks(1))
        screen.binding.searchInput.setText("")
        assertEquals(listOf(true, false), list.checks(2))
        screen.binding.deleteMapsButton.performClick()
        // Deleting United States removes both of its maps, leaving paris.
        assertEquals(listOf(paris), until({ storedUser()!!.downloads }) { it.size == 1 })
        assertEquals(listOf("France" to "1 maps"), list.rows(1).map { it.texts() })

        list.rows(1)[0].performClick()
        val areas = until({ activity.current() }) { it is AddressFragment && it.view != null } as AddressFragment
        // The size column is the last Maps field followed by "mb".
        assertEquals("Louvre, Paris" to "30 mb", areas.binding.downloadsList.rows(1)[0].texts())
        // The add-map button goes back to the home map.
        areas.binding.addMapButton.performClick()
        until({ activity.current() }) { it is HomeFragment && it.view != null }
    }

    @Test
    fun areasOfACountryAreListedDeletedAndOpenTheMapCentredOnThem() {
        val (activity, screen) = downloaded(manhattan, brooklyn, paris)
        // The first row is United States, whose two areas the next screen lists.
        screen.binding.downloadsList.rows(2)[0].performClick()
        val areas = until({ activity.current() }) { it is AddressFragment && it.view != null } as AddressFragment
        val list = areas.binding.downloadsList
        assertEquals(listOf("Times Square, Manhattan" to "12 mb", "DUMBO, Brooklyn" to "9 mb"), list.rows(2).map { it.texts() })
        areas.binding.searchInput.setText("dumbo, brooklyn")
        assertEquals(listOf("DUMBO, Brooklyn" to "9 mb"), list.rows(1).map { it.texts() })
        areas.binding.searchInput.setText("")

        // This selects the second row, the Brooklyn area.
        list.select(1, 2)
        areas.binding.searchInput.setText("dumbo, brooklyn")
        assertEquals(listOf(true), list.checks(1))
        areas.binding.searchInput.setText("")
        assertEquals(listOf(false, true), list.checks(2))
        areas.binding.deleteMapsButton.performClick()
        // Only brooklyn is removed; manhattan and paris stay in stored order.
        assertEquals(listOf(manhattan, paris), until({ storedUser()!!.downloads }) { it.size == 2 })

        // Tapping the remaining Times Square row opens the home map centred on it.
        list.rows(1)[0].performClick()
        val home = until({ activity.current() }) { it is HomeFragment && it.view != null } as HomeFragment
        // Centred to within a pixel of zoom 11.
        val centre = until({ home.binding.map.mapCenter }) { Math.abs(it.latitude - 40.7575) < 1e-3 }
        assertEquals(-73.9862, centre.longitude, 1e-3)
    }
}
