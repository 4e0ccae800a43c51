/*
 * Tests search, routing and dropped pins on the home map against the stub server, starting from a
 * stored Berlin user and using the shadow geocoder for reverse lookups. Helpers type into a route
 * field and wait for a named suggestion, tap it, and wait for a route polyline to appear on the
 * map. The tests go from the search dialog to a centred pin and a saved destination. They cover
 * the route bar's suggestions, swap, clearing and picking an end on the map, and a long-press pin
 * sheet with share, start and back. They also cover short-trip times and the two route error
 * messages.
 */
package com.norvedex.radar.navigation.android2023.ui.home

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ListAdapter
import app.map.helper.MapHelper
import app.search.SearchDialogFragment
import com.norvedex.radar.navigation.android2023.R
import com.norvedex.radar.navigation.android2023.model.DestinationHistory
import com.norvedex.radar.navigation.android2023.model.User
import com.norvedex.radar.navigation.android2023.ui.BottomBarTestKit.until
import com.norvedex.radar.navigation.android2023.ui.home.HomeKit.app
import com.norvedex.radar.navigation.android2023.ui.home.HomeKit.click
import com.norvedex.radar.navigation.android2023.ui.home.HomeKit.close
import com.norvedex.radar.navigation.android2023.ui.home.HomeKit.geocoderAnswers
import com.norvedex.radar.navigation.android2023.ui.home.HomeKit.openHome
import com.norvedex.radar.navigation.android2023.ui.home.HomeKit.repository
import com.norvedex.radar.navigation.android2023.ui.home.HomeKit.settle
import com.norvedex.radar.navigation.android2023.ui.home.places.PlacesMapKit.tapRow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Polyline
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceGeocoder::class])
class HomeRouteTest {
    /**
     * The stored point is where the user's own marker appears and where routes started from the
     * pin sheet begin.
     */
    private val berlin = User(lastKnownLatitude = 52.52, lastKnownLongitude = 13.405, displayCity = "Mitte", displayCountry = "Germany")

    @Before
    fun server() { StubServer.start(0) }

    @After
    fun tearDown() { close(); StubServer.stop() }

    private fun string(id: Int) = app.getString(id)

    /**
     * Focus comes first so the typed text feeds this field's suggestion list. The list is then
     * polled until an item with `name` appears.
     */
    private fun HomeFragment.type(field: TextView, text: String, name: String): List<DestinationHistory> {
        field.requestFocus()
        field.text = text
        val adapter = binding.rvSearches.adapter as ListAdapter<*, *>
        @Suppress("UNCHECKED_CAST")
        return until({ adapter.currentList as List<DestinationHistory> }) { list -> list.any { it.name == name } }
    }

    /**
     * The tapped row is found by `name` in the same list that was waited for, and that item is
     * returned so callers can compare its `display_name`.
     */
    private fun HomeFragment.pick(field: TextView, text: String, name: String): DestinationHistory {
        val list = type(field, text, name)
        binding.rvSearches.tapRow(list.indexOfFirst { it.name == name })
        settle()
        return list.first { it.name == name }
    }

    /**
     * Waits for the first polyline overlay, which is the drawn route.
     */
    private fun HomeFragment.routeLine(): Polyline = until({ binding.map.overlays.filterIsInstance<Polyline>().firstOrNull() }) { it != null }!!

    @Test
    fun searchDialogShowsFoundPlacesAndPickingOneCentresAPinAndSavesIt() {
        val (activity, home) = openHome(berlin)
        click(home.binding.btnSearch)
        val dialog = until({ activity.supportFragmentManager.fragments.filterIsInstance<SearchDialogFragment>().firstOrNull() }) { it?.view != null }!!
        val input = dialog.requireView().findViewById<TextView>(R.id.txtSearch)
        input.text = "eiffel"
        val results = dialog.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvResults)
        // The stub search returns one result for "eiffel", and the list is polled until it shows.
        until({ results.adapter!!.itemCount }) { it == 1 }
        results.tapRow(0)
        settle()

        // Picking a result closes the dialog, then centres on the place at zoom 15 with a marker,
        // and saves it as a destination.
        assertFalse(dialog.isAdded)
        val map = home.binding.map
        assertEquals(15.0, map.zoomLevelDouble, 0.01)
        assertEquals(48.8582602, map.mapCenter.latitude, 1e-4)
        assertTrue(map.overlays.any { it is Marker && it.position.latitude == 48.8582602 })
        until({ runBlocking(Dispatchers.IO) { repository.allDestinations() }.map { it.name } }) { "Tour Eiffel" in it }
    }

    @Test
    fun routeBarSuggestsSwapsAndDrawsTheRouteBetweenPickedPlaces() {
        val (_, home) = openHome(berlin)
        click(home.binding.btnDestination)
        val bar = home.binding.topRouteBar
        assertEquals(View.VISIBLE, home.binding.topRouteContainer.visibility)
        assertEquals(View.VISIBLE, bar.showOnMapButton.visibility)

        val suggestions = home.type(bar.txtAddressFrom, "brandenburger", "Brandenburger Tor")
        // The first suggestion is always the current-location entry, ahead of search results.
        assertEquals(string(R.string.current_location), suggestions.first().name)
        assertEquals(View.VISIBLE, home.binding.previousSearchLayout.visibility)
        val gate = home.pick(bar.txtAddressFrom, "brandenburger", "Brandenburger Tor")
        val station = home.pick(bar.txtAddressTo, "hauptbahnhof", "Berlin Hauptbahnhof")
        assertEquals(gate.display_name, bar.txtAddressFrom.text.toString())
        // With both ends set, the show-on-map button's first child is labelled with the direction
        // text.
        assertEquals(string(R.string.direction), (bar.showOnMapButton.getChildAt(0) as TextView).text)

        click(bar.btnSwapLocations)
        assertEquals(station.display_name, bar.txtAddressFrom.text.toString())
        assertEquals(gate.display_name, bar.txtAddressTo.text.toString())
        click(bar.showOnMapButton)
        // After the swap the route runs from the station, which starts at 52.5251, to the gate,
        // which ends at 52.5162746.
        val line = home.routeLine().actualPoints
        assertEquals(52.5251, line.first().latitude, 1e-6)
        assertEquals(52.5162746, line.last().latitude, 1e-6)
        // One marker is expected for each end of the route, and nothing else.
        assertEquals(2, home.binding.map.overlays.count { it is Marker })
        assertTrue(runBlocking(Dispatchers.IO) { repository.allDestinations() }.map { it.name }.containsAll(listOf(gate.name, station.name)))
    }

    @Test
    fun aRouteEndCanBeClearedAndPickedOnTheMap() {
        geocoderAnswers("Mitte", "Berlin", "Germany", "Unter den Linden 1, Berlin")
        val (_, home) = openHome(berlin)
        click(home.binding.btnDestination)
        val bar = home.binding.topRouteBar
        home.pick(bar.txtAddressFrom, "brandenburger", "Brandenburger Tor")
        click(bar.clearFromButton)
        assertEquals("", bar.txtAddressFrom.text.toString())

        home.pick(bar.txtAddressTo, "hauptbahnhof", "Berlin Hauptbahnhof")
        // Focusing the empty From field makes the next map tap fill that field.
        bar.txtAddressFrom.requestFocus()
        click(bar.showOnMapButton)
        // The tap is accepted, and the geocoder's address line becomes the From text.
        assertTrue(home.singleTapConfirmedHelper(GeoPoint(52.5175, 13.3925)))
        settle()
        assertEquals("Unter den Linden 1, Berlin", bar.txtAddressFrom.text.toString())
        assertEquals(View.VISIBLE, home.binding.btnSelectLocation.visibility)
        click(home.binding.btnSelectLocation)
        // Confirming the selected point draws a route that starts at the tapped latitude.
        assertEquals(52.5175, home.routeLine().actualPoints.first().latitude, 1e-6)
    }

    @Test
    fun longPressDropsAPinWhoseSheetRoutesSharesAndClearsOnBack() {
        geocoderAnswers("Moabit", "Berlin", "Germany", "Europaplatz 1, Berlin")
        val (activity, home) = openHome(berlin)
        val sheet = home.binding.placeInfo
        // Distances and trip times on the sheet need the user's own marker, so the test waits for
        // it first.
        until({ MapHelper.getMarker()?.location }) { it != null }
        // The long-press handler returns false for this press.
        assertFalse(home.longPressHelper(GeoPoint(52.5251, 13.3694)))
        until({ sheet.warningText.text.toString() }) { it == string(R.string.error_calculate_valid) }
        settle()
        assertEquals(View.VISIBLE, home.binding.placeContainer.visibility)
        // The title is the point's coordinates as "lat , lon", and the subtitle is the geocoder's
        // address line.
        assertEquals("52.5251 , 13.3694", sheet.title.text.toString())
        assertEquals("Europaplatz 1, Berlin", sheet.subtitleText.text.toString())
        assertTrue(sheet.distanceText.text.endsWith(" km"))
        assertFalse(sheet.btnCall.isEnabled)
        // A pin has no phone number, so call is disabled and drawn at half alpha.
        assertEquals(0.5f, sheet.btnCall.alpha)

        click(sheet.btnShare)
        val share = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        @Suppress("DEPRECATION")
        val text = (share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT)
        // The shared text is the title and the subtitle on two lines.
        assertEquals("52.5251 , 13.3694\nEuropaplatz 1, Berlin", text)

        click(sheet.btnStart)
        // Start routes from the user's stored location at 52.52 and hides the sheet.
        assertEquals(52.52, home.routeLine().actualPoints.first().latitude, 1e-6)
        assertEquals(View.GONE, home.binding.placeContainer.visibility)

        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        // Back removes every marker and polyline and stays on the home destination.
        assertTrue(home.binding.map.overlays.none { it is Marker || it is Polyline })
        assertEquals(R.id.navigation_home, (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment).navController.currentDestination?.id)
    }

    @Test
    fun aPinNearTheUserShowsItsSecondsLongTripInWholeMinutes() {
        val (_, home) = openHome(berlin)
        val sheet = home.binding.placeInfo
        until({ MapHelper.getMarker()?.location }) { it != null }
        // The point is 0.0009 degrees north of the user, about 100 m. The trip takes seconds, and
        // both car and walk times show as "0 min".
        home.longPressHelper(GeoPoint(52.5209, 13.405))
        until({ sheet.warningText.text.toString() }) { it == string(R.string.error_calculate_valid) }
        assertEquals("0 min" to "0 min", sheet.byCarText.text.toString() to sheet.byWalkText.text.toString())
    }

    @Test
    fun theSheetTellsWhenNoRoadConnectsOrTheRouteServiceIsDown() {
        val (_, home) = openHome(berlin)
        val sheet = home.binding.placeInfo
        until({ MapHelper.getMarker()?.location }) { it != null }
        // No road connects Berlin to New York, so the sheet shows the invalid-route message.
        home.longPressHelper(GeoPoint(40.7484, -73.9857))
        until({ sheet.warningText.text.toString() }) { it == string(R.string.error_calculate_invalid) }
        // With the server stopped, the next route request fails, which gives the route-error
        // message instead.
        StubServer.stop()
        home.longPressHelper(GeoPoint(52.5251, 13.3694))
        until({ sheet.warningText.text.toString() }) { it == string(R.string.error_calculate_route) }
    }
}
