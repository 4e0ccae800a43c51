/*
 * Exercises the home map screen of the real activity against the stub server, opening it through
 * `HomeKit` with a chosen stored user and driving it with clicks, simulated GPS fixes and the
 * shadow geocoder. Tests check the initial camera, tile URL, zoom controls and compass. They cover
 * the connectivity dialog, and how the follow button goes through the permission dialog to a
 * moving marker, a speed reading and a saved user location. Other cases are declined permission,
 * GPS turned off, the premium and expert buttons, and a single permission prompt after the app
 * returns from the background. `tearDown` closes the activity, which also resets shared state,
 * before stopping the server.
 */
package com.norvedex.radar.navigation.android2023.ui.home

import android.Manifest
import android.location.LocationManager
import android.provider.Settings
import android.view.View
import android.widget.TextView
import app.dialog.MessageDialogFragment
import app.dialog.PermissionDialogFragment
import androidx.navigation.fragment.NavHostFragment
import app.map.helper.MapHelper
import com.norvedex.radar.navigation.android2023.R
import com.norvedex.radar.navigation.android2023.model.User
import com.norvedex.radar.navigation.android2023.ui.BottomBarTestKit.until
import com.norvedex.radar.navigation.android2023.ui.home.HomeKit.app
import com.norvedex.radar.navigation.android2023.ui.home.HomeKit.backgroundAndReturn
import com.norvedex.radar.navigation.android2023.ui.home.HomeKit.click
import com.norvedex.radar.navigation.android2023.ui.home.HomeKit.close
import com.norvedex.radar.navigation.android2023.ui.home.HomeKit.dialog
import com.norvedex.radar.navigation.android2023.ui.home.HomeKit.fix
import com.norvedex.radar.navigation.android2023.ui.home.HomeKit.geocoderAnswers
import com.norvedex.radar.navigation.android2023.ui.home.HomeKit.openHome
import com.norvedex.radar.navigation.android2023.ui.home.HomeKit.settle
import com.norvedex.radar.navigation.android2023.ui.BottomBarTestKit.storedUser
import config.ApiConfig
import config.RemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.tileprovider.tilesource.XYTileSource
import org.osmdroid.util.MapTileIndex
import org.osmdroid.views.overlay.compass.CompassOverlay
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import premium.PremiumScreen
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceGeocoder::class])
class HomeMapTest {
    @Before
    fun server() {
        StubServer.start(0)
    }

    @After
    fun tearDown() { close(); StubServer.stop() }

    @Test
    fun opensOnTheStoredLocationWithTilesZoomCompassAndConnectivity() {
        val (activity, home) = openHome(User(lastKnownLatitude = 48.8566, lastKnownLongitude = 2.3522))
        val map = home.binding.map
        val source = map.tileProvider.tileSource as XYTileSource
        // `getTileIndex(5, 16, 10)` is zoom 5, x 16, y 10, and the source builds its URL from the
        // configured tile base plus "zoom/x/y.png".
        assertEquals(ApiConfig.getTileUrl() + "5/16/10.png", source.getTileURLString(MapTileIndex.getTileIndex(5, 16, 10)))
        // The camera moves after layout, so the centre is polled until it is within 1e-3 degrees
        // of the stored point.
        until({ map.mapCenter }) { Math.abs(it.latitude - 48.8566) < 1e-3 && Math.abs(it.longitude - 2.3522) < 1e-3 }
        assertEquals(17.0, map.zoomLevelDouble, 0.01)
        assertTrue(map.overlays.any { it is CompassOverlay })

        assertEquals(View.VISIBLE, home.binding.zoomLayout.visibility)
        click(home.binding.btnZoomIn)
        // The zoom change animates, so the level is polled until it passes halfway to 18.
        until({ map.zoomLevelDouble }) { it > 17.5 }

        click(home.binding.btnInternet)
        val message = dialog(activity, MessageDialogFragment.TAG)!!
        assertEquals(app.getString(R.string.connection_desc), message.requireView().findViewById<TextView>(R.id.desc).text)
        // The internet button stays selected after its dialog opens.
        assertTrue(home.binding.btnInternet.isSelected)
    }

    @Test
    fun settingsOffHideZoomAndCompass() {
        // With both settings off, the zoom buttons end up gone and no compass overlay is added.
        val (_, home) = openHome(User(lastKnownLatitude = 48.8566, lastKnownLongitude = 2.3522, zoomButtonsEnabled = false, compassCalibrationEnabled = false))
        until({ home.binding.zoomLayout.visibility }) { it == View.GONE }
        assertTrue(home.binding.map.overlays.none { it is CompassOverlay })
    }

    @Test
    fun followAsksFirstThenFixesMoveTheMarkerShowTheSpeedAndSaveTheUser() {
        // Permission is granted up front, but the app's own explanation dialog still appears and
        // must be allowed.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        geocoderAnswers("Mitte", "Berlin", "Germany", "Pariser Platz, Berlin")
        val (activity, home) = openHome()
        click(home.binding.btnNav)
        click(dialog(activity, PermissionDialogFragment.TAG)!!.requireView().findViewById(R.id.btnAllow))
        // No fix yet and no stored place: the camera goes to where the IP-location server puts this machine.
        val map = home.binding.map
        until({ map.mapCenter }) { Math.abs(it.latitude - 52.52) < 1e-3 && Math.abs(it.longitude - 13.405) < 1e-3 }

        // Speed is in metres per second, so 10 m/s is expected to read as 36 (10 × 3.6) on the
        // view model.
        fix(52.5163, 13.3777, speed = 10f)
        val marker = until({ MapHelper.getMarker()?.location }) { it?.latitude == 52.5163 }!!
        assertEquals(13.3777, marker.longitude, 1e-9)
        assertEquals(36f, home.mapViewModel.speed.value!!, 0.01f)
        // The saved user gets the fix's latitude, the geocoder's country, and a city built as
        // "locality, admin area".
        val user = until({ storedUser()!! }) { it.lastKnownLatitude == 52.5163 }
        assertEquals("Germany", user.displayCountry)
        assertEquals("Mitte, Berlin", user.displayCity)

        // A fix with 50 m accuracy shows the progress bar and leaves the marker at the earlier,
        // precise fix.
        fix(52.5, 13.4, accuracy = 50f)
        assertEquals(View.VISIBLE, home.binding.progressBar.visibility)
        assertEquals(52.5163, MapHelper.getMarker()!!.location.latitude, 1e-9)
    }

    @Test
    fun premiumButtonOpensThePremiumScreenAndExpertButtonTheExpertAfterTheAd() {
        // The premium button is only expected to be visible with `countries_enabled` on, so it is
        // set before the activity is built.
        RemoteConfig.set("countries_enabled", true)
        val (activity, home) = openHome(User(lastKnownLatitude = 48.8566, lastKnownLongitude = 2.3522))
        assertEquals(View.VISIBLE, home.binding.btnSubscription.visibility)
        assertTrue(home.binding.btnSubscription.drawable != null && home.binding.btnExpert.drawable != null)
        click(home.binding.btnSubscription)
        dialog(activity, PremiumScreen.TAG)!!.dismiss()

        assertEquals(View.VISIBLE, home.binding.btnExpert.visibility)
        click(home.binding.btnExpert)
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment).navController
        // The expert screen is reached only after the ad step, so the navigation destination is
        // polled.
        assertEquals(R.id.navigation_expert, until({ nav.currentDestination?.id }) { it == R.id.navigation_expert })
    }

    @Test
    fun notNowKeepsTheMapStillAndTellsWhyTheLocationIsNeeded() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val (activity, home) = openHome()
        click(home.binding.btnNav)
        // With "not now", the reason toast is shown and later fixes place no marker.
        click(dialog(activity, PermissionDialogFragment.TAG)!!.requireView().findViewById(R.id.btnNotNow))
        assertEquals(app.getString(R.string.permission_error), ShadowToast.getTextOfLatestToast())
        fix(52.5163, 13.3777)
        assertEquals(null, MapHelper.getMarker())
    }

    @Test
    fun gpsOffFollowOffersTheLocationSettingsWithOrWithoutPermission() {
        // Runs the same flow first without and then with the location permission, with the GPS
        // provider off in both cases.
        for (granted in listOf(false, true)) {
            if (granted) shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
            shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
            val (activity, home) = openHome()
            click(home.binding.btnNav)
            click(dialog(activity, PermissionDialogFragment.TAG)!!.requireView().findViewById(R.id.btnAllow))
            // Allowing with GPS off opens the system location settings screen.
            assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).nextStartedActivity.action)
            // `close()` ends this activity before the next round opens a new one. The later
            // `close()` in `tearDown` then finds no controller.
            close()
        }
    }

    @Test
    fun afterReturningFromTheBackgroundALocationRequestAsksOnce() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val (activity, home) = openHome()
        backgroundAndReturn()
        // Setting the flag by hand asks for location as the screen would. After a pause-and-resume
        // cycle, exactly one permission dialog may be added.
        home.mapViewModel.locationUpdateRequested.value = true
        settle()
        assertEquals(1, activity.supportFragmentManager.fragments.count { it is PermissionDialogFragment })
    }
}
