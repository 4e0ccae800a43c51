/*
 * Tests the home screen's offline map download card against the stub server, with `DeviceGeocoder`
 * answering every reverse-geocoding request with a fixed Manhattan address. Each test opens home
 * through `HomeKit`, frames an area with `showArea`, opens the card and checks what it shows. One
 * test downloads the area, waits for the saved map on the stored user and confirms tiles reached
 * the osmdroid tile database. The other checks that a world-wide view is refused before anything
 * is saved. `close()` in `tearDown` ends the activity and resets the geocoder answer before the
 * server stops.
 */
package com.norvedex.radar.navigation.android2023.ui.home

import android.view.View
import android.widget.TextView
import app.dialog.MessageDialogFragment
import com.norvedex.radar.navigation.android2023.R
import com.norvedex.radar.navigation.android2023.model.Maps
import com.norvedex.radar.navigation.android2023.ui.BottomBarTestKit.until
import com.norvedex.radar.navigation.android2023.ui.home.HomeKit.close
import com.norvedex.radar.navigation.android2023.ui.home.HomeKit.dialog
import com.norvedex.radar.navigation.android2023.ui.home.HomeKit.geocoderAnswers
import com.norvedex.radar.navigation.android2023.ui.home.HomeKit.settle
import com.norvedex.radar.navigation.android2023.ui.BottomBarTestKit.storedUser
import com.norvedex.radar.navigation.android2023.ui.home.places.PlacesMapKit.openHome
import com.norvedex.radar.navigation.android2023.ui.home.places.PlacesMapKit.showArea
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.tileprovider.cachemanager.CacheManager
import org.osmdroid.tileprovider.modules.SqlTileWriter
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceGeocoder::class])
class DownloadAreaTest {
    @Before
    fun setUp() {
        StubServer.start(0)
        // The card's city line joins locality and admin area, giving "Manhattan, New York", and
        // the last argument becomes the saved address line.
        geocoderAnswers("Manhattan", "New York", "United States", "Times Square, Manhattan, New York")
    }

    @After
    fun tearDown() { close(); StubServer.stop() }

    @Test
    fun cardShowsTheAreaAndDownloadCachesItsTilesAndSavesTheMap() {
        val (activity, home) = openHome()
        val map = home.showArea()
        // The expected size is the tile count for zoom 2 to 19 over the visible box, divided by 4.
        // For example, 4000 tiles gives "1000 mb".
        val size = CacheManager(map).possibleTilesInArea(map.boundingBox, 2, 19) / 4
        activity.findViewById<View>(R.id.btnShowDialog).performClick()
        val card = home.binding.downloadInfo
        until({ card.mapSizeText.text.toString() }) { it == "$size mb" }
        assertEquals("Manhattan, New York" to "United States", card.cityText.text.toString() to card.countryText.text.toString())

        card.downloadButton.performClick()
        // The tiles of zoom 2 to 19 come one by one from the stub server.
        val end = System.currentTimeMillis() + 60_000
        // The download has no completion callback here, so the stored user is polled every 50 ms
        // with a settle, for up to 60 s.
        while (storedUser()!!.downloads.isEmpty() && System.currentTimeMillis() < end) { settle(); Thread.sleep(50) }
        // `single()` also checks that exactly one map was saved.
        val saved = storedUser()!!.downloads.single()
        assertEquals(Maps("United States", "United States", "Manhattan, New York", "Times Square, Manhattan, New York",
            false, map.boundingBox.centerLatitude, map.boundingBox.centerLongitude, size), saved)
        // Passing null counts rows in the tile table for every tile source, so any cached tile
        // makes this pass.
        assertTrue(SqlTileWriter().getRowCount(null) > 0)
    }

    @Test
    fun aWorldWideAreaIsRefusedAsTooLarge() {
        val (activity, home) = openHome()
        // At zoom 2 the box spans most of the world, and the size text comes out with a leading
        // minus.
        home.showArea(zoom = 2.0)
        activity.findViewById<View>(R.id.btnShowDialog).performClick()
        until({ home.binding.downloadInfo.mapSizeText.text.toString() }) { it.startsWith("-") }
        home.binding.downloadInfo.downloadButton.performClick()
        val dialog = dialog(activity, MessageDialogFragment.TAG)!!
        assertEquals(activity.getString(R.string.too_large_area_error), dialog.requireView().findViewById<TextView>(R.id.desc).text.toString())
        // No map is saved once the area is refused.
        assertTrue(storedUser()!!.downloads.isEmpty())
    }
}
