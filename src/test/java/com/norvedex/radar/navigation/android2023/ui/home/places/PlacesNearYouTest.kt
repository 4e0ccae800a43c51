/*
 * Tests the home screen's search for places near the user. Each test opens the home map at Times
 * Square and taps a chip row through SubCategoryAdapter. It then polls with until for the expected
 * markers, toasts or screens. Places and errors come from StubServer, which is started before each
 * test and stopped after it, alongside HomeKit's close. The coordinates, names and phone number
 * asserted here are the ones that server returns.
 */
package com.norvedex.radar.navigation.android2023.ui.home.places

import android.content.Intent
import android.view.View
import app.adapters.CategoryAdapter
import app.adapters.SubCategoryAdapter
import com.norvedex.radar.navigation.android2023.R
import com.norvedex.radar.navigation.android2023.model.PlaceCategory
import com.norvedex.radar.navigation.android2023.ui.BottomBarTestKit.current
import com.norvedex.radar.navigation.android2023.ui.BottomBarTestKit.until
import com.norvedex.radar.navigation.android2023.ui.home.HomeFragment
import com.norvedex.radar.navigation.android2023.ui.home.HomeKit.close
import com.norvedex.radar.navigation.android2023.ui.home.HomeKit.settle
import com.norvedex.radar.navigation.android2023.ui.home.places.PlacesMapKit.listIn
import com.norvedex.radar.navigation.android2023.ui.home.places.PlacesMapKit.markersAt
import com.norvedex.radar.navigation.android2023.ui.home.places.PlacesMapKit.openHome
import com.norvedex.radar.navigation.android2023.ui.home.places.PlacesMapKit.showArea
import com.norvedex.radar.navigation.android2023.ui.home.places.PlacesMapKit.tap
import com.norvedex.radar.navigation.android2023.ui.home.places.PlacesMapKit.tapRow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.util.GeoPoint
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class PlacesNearYouTest {
    /**
     * chip() looks titles up in this list and passes the index to the adapter, so the tests rely
     * on the adapter showing these entries in the same order.
     */
    private val chips = PlaceCategory.createSubCategoryList
    /**
     * These are the expected marker positions. markersAt compares them exactly, so they must equal
     * the served values digit for digit.
     */
    private val restaurants = 40.758 to -73.9855
    private val burgers = 40.7571 to -73.9862
    private val bar = 40.7566 to -73.987
    private val cafe = 40.7593 to -73.9844
    private val college = 40.759 to -73.9851

    @Before
    fun server() { StubServer.start(0) }

    @After
    fun tearDown() { close(); StubServer.stop() }

    /**
     * Gives -1 when no entry has that title.
     */
    private fun chip(title: Int) = chips.indexOfFirst { it.title == title }

    /**
     * Settles first so a toast posted by pending work is already shown. Gives null when no toast
     * has appeared at all.
     */
    private fun lastToast(): String? { settle(); return ShadowToast.getTextOfLatestToast() }

    private fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    @Test
    fun chipLoadsItsPlacesInTheVisibleAreaAndAMarkerFillsThePlaceSheet() {
        val (activity, home) = openHome()
        val map = home.showArea()
        listIn<SubCategoryAdapter>(home.requireView()).tapRow(chip(R.string.restaurant))
        // Three points are asked for but two are expected. bar must be left out of the restaurant
        // results, which shows the chip filters by its category.
        val markers = until({ map.markersAt(restaurants, burgers, bar) }) { it.size == 2 }
        assertEquals(setOf(restaurants, burgers), markers.map { it.position.latitude to it.position.longitude }.toSet())

        // A small drag loads the same places again; each keeps its one pin.
        map.scrollBy(-20, 1)
        settle()
        // Waiting for the progress bar to hide means the reload has finished. Still two markers,
        // not four, shows the same places are not pinned twice.
        until({ home.binding.progressBar.visibility }) { it == View.GONE }
        assertEquals(2, map.markersAt(restaurants, burgers).size)

        // Dragging the map about 540 px west loads the restaurants of the new area.
        map.scrollBy(-540, 1)
        settle()
        // This marker lies west of the first area, so it can only come from the load after the
        // drag.
        until({ map.markersAt(40.7575 to -73.992) }) { it.size == 1 }

        // Taps the marker object found before both drags, which still opens the place sheet with
        // its name and phone.
        markers.first { it.position.latitude == restaurants.first }.tap(map)
        until({ home.binding.placeInfo.title.text.toString() }) { it == "Broadway Trattoria" }
        activity.findViewById<View>(R.id.btnCall).performClick()
        val dial = shadowOf(activity).nextStartedActivity
        // Action and data are compared as one pair, so a failure reports both.
        assertEquals(Intent.ACTION_DIAL to "tel:+1 212 555 0101", dial.action to dial.data.toString())
    }

    @Test
    fun coffeeFindsCafesAndSchoolFindsColleges() {
        val (_, home) = openHome()
        // Centred on the cafe. The restaurant points in the next query show that only the cafe
        // comes back for coffee.
        val map = home.showArea(center = GeoPoint(cafe.first, cafe.second))
        val list = listIn<SubCategoryAdapter>(home.requireView())
        list.tapRow(chip(R.string.coffee))
        val found = until({ map.markersAt(cafe, restaurants, burgers) }) { it.isNotEmpty() }
        assertEquals(listOf(cafe), found.map { it.position.latitude to it.position.longitude })
        list.tapRow(chip(R.string.school))
        until({ map.markersAt(college) }) { it.size == 1 }
    }

    @Test
    fun belowZoom17EmptyAnswersAndFailedCallsShowTheirMessages() {
        val (_, home) = openHome()
        val chipsList = listIn<SubCategoryAdapter>(home.requireView())
        // At zoom 16 the tap is answered with the zoom error toast instead of a search.
        home.showArea(zoom = 16.0)
        chipsList.tapRow(chip(R.string.restaurant))
        assertEquals(string(R.string.zoom_level_error), lastToast())

        home.showArea()
        chipsList.tapRow(chip(R.string.police))
        // Polls until a different toast appears, because the zoom error stays the latest toast
        // until another replaces it.
        assertEquals(string(R.string.error_response_fail), until({ lastToast() }) { it != string(R.string.zoom_level_error) })

        // With the server stopped, the refresh chip's call fails and shows error_place_failed
        // instead of the previous message.
        StubServer.stop()
        chipsList.tapRow(chip(R.string.refresh_search))
        assertEquals(string(R.string.error_place_failed), until({ lastToast() }) { it != string(R.string.error_response_fail) })
    }

    @Test
    fun moreOpensTheCategoriesAndAPickedOneIsAppliedOnTheMap() {
        val (activity, home) = openHome()
        listIn<SubCategoryAdapter>(home.requireView()).tapRow(chip(R.string.more))
        // The more chip swaps the home map for PlaceCategoryFragment, and the wait includes its
        // view so listIn can search it.
        val categories = until({ activity.current() }) { it is PlaceCategoryFragment && it.view != null } as PlaceCategoryFragment
        val list = listIn<CategoryAdapter>(categories.requireView())
        assertEquals(PlaceCategory.values().size, list.adapter!!.itemCount)

        // The ordinal is used as the row position, so this relies on CategoryAdapter listing
        // values() in declaration order. The returned row holds its own SubCategoryAdapter list.
        val food = list.tapRow(PlaceCategory.FOOD_DRINK.ordinal)
        listIn<SubCategoryAdapter>(food).tapRow(1)
        // Picking a sub-category shows a new HomeFragment rather than the first one, so the wait
        // requires a different instance that has a view.
        val back = until({ activity.current() }) { it is HomeFragment && it !== home && it.view != null } as HomeFragment
        assertEquals(string(R.string.bars), back.binding.searchTitle.text.toString())
        // Of the three points only bar is shown, so the new home searched for the picked category.
        until({ back.binding.map.markersAt(restaurants, burgers, bar) }) { it.size == 1 }
    }
}
