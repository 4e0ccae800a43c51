/*
 * Tests the radar tab with Robolectric. followOnRadar grants location permission, enables GPS,
 * opens the tab, taps the follow button and allows the permission dialog. After that, fix feeds
 * simulated GPS locations through the shadow LocationManager. The tests then check speed and limit
 * texts, camera markers, panel colour, the miles unit and the premium offer. Each test ends with
 * TestMapApp.freshProcess.
 */
package com.norvedex.radar.navigation.android2023.ui.radar

import android.Manifest
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import java.time.Duration
import app.binding.RadarMapBinding
import app.dialog.PermissionDialogFragment
import billing.Billing
import com.norvedex.radar.navigation.android2023.R
import com.norvedex.radar.navigation.android2023.activity.MainActivity
import com.norvedex.radar.navigation.android2023.helper.PlaceRepository
import com.norvedex.radar.navigation.android2023.model.User
import com.norvedex.radar.navigation.android2023.ui.BottomBarTestKit.launch
import com.norvedex.radar.navigation.android2023.ui.BottomBarTestKit.open
import com.norvedex.radar.navigation.android2023.TestMapApp
import com.norvedex.radar.navigation.android2023.ui.BottomBarTestKit.storedUser
import com.norvedex.radar.navigation.android2023.ui.BottomBarTestKit.until
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.views.overlay.Marker
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RadarFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The same LocationManager is driven through its Robolectric shadow, both to enable GPS and to
     * deliver fixes.
     */
    private val locations = app.getSystemService(LocationManager::class.java)

    @After
    fun tearDown() = TestMapApp.freshProcess()

    /** Opens the radar tab and starts following the user, as the follow button and the permission dialog do. */
    private fun MainActivity.followOnRadar(): RadarMapBinding {
        // Granted on the shadow application, since Robolectric has no system prompt to answer.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val b = open<RadarFragment>(R.id.navigation_radar).binding
        // Waits until the unit text is filled, so the follow button is tapped on a screen that has
        // loaded.
        until({ b.speedUnitText.text.toString() }) { it.isNotEmpty() }
        b.navButton.performClick()
        // The permission dialog is found by its tag, and btnAllow is clicked only once its view
        // exists.
        val dialog = until({ supportFragmentManager.findFragmentByTag(PermissionDialogFragment.TAG) }) { it?.view != null }
        dialog!!.requireView().findViewById<View>(R.id.btnAllow).performClick()
        return b
    }

    /** A fix a few seconds after the last one, past the 1 s update interval the app asks for. */
    private fun fix(lat: Double, lon: Double, metresPerSecond: Float) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // time and elapsedRealtimeNanos come from the clocks that idleFor has just advanced, so
        // each fix is newer than the previous one.
        shadowOf(locations).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lon; speed = metresPerSecond; accuracy = 5f
            time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
    }

    /**
     * Reads the background of cardView's first child, so it throws if that background is not a
     * plain ColorDrawable.
     */
    private fun RadarMapBinding.panelColor() = ((cardView.getChildAt(0) as ViewGroup).background as ColorDrawable).color

    @Test
    fun radarShowsSpeedNearbyCamerasAndTheLimitWarning() {
        val b = launch().followOnRadar()
        // 20 m/s is 72 km/h (20 × 3.6), shown as "72.0". That is above the limit of 50 reached
        // here, so the panel takes the exceeded colour.
        fix(52.5205, 13.4094, 20f)
        until({ b.speedLimitText.text.toString() }) { it == "50" }
        assertEquals("72.0", b.speedText.text.toString())
        assertEquals("km", b.speedUnitText.text.toString())
        val cameras = b.mapView.overlays.filterIsInstance<Marker>().map { it.position.latitude to it.position.longitude }
        // containsAll allows other markers, but the camera at 52.53, 13.42 is expected to be left
        // out.
        assertTrue(cameras.containsAll(listOf(52.5205 to 13.4094, 52.5163 to 13.3777, 52.5251 to 13.3694)))
        assertTrue(cameras.none { it == 52.53 to 13.42 })
        assertEquals(ContextCompat.getColor(app, R.color.speed_limit_exceeded_color), b.panelColor())

        // 10 m/s is 36 km/h, below 50, so the panel goes back to the passive colour.
        fix(52.5206, 13.4095, 10f)
        until({ b.speedText.text.toString() }) { it == "36.0" }
        assertEquals(ContextCompat.getColor(app, R.color.passive_color_light), b.panelColor())
    }

    @Test
    fun milesConvertTheLimitAndTheSpeed() {
        val activity = launch()
        // A stored user must exist before its unit can be changed.
        until({ storedUser() }) { it != null }
        PlaceRepository.getInstance(app).updateMeasureSetting(User.DistanceUnit.MILES)
        // Waits for MILES to reach the stored user before opening the radar, so the tab reads the
        // new unit.
        until({ storedUser()?.measurement }) { it == User.DistanceUnit.MILES }
        val b = activity.followOnRadar()
        fix(40.758, -73.9855, 10f)
        until({ b.speedLimitText.text.toString() }) { it == "25" }
        assertEquals("mph", b.speedUnitText.text.toString())
        // 10 m/s is 22.3694 mph (10 × 3600 / 1609.344). The 0.001 delta allows for rounding in the
        // text.
        assertEquals(22.3694f, b.speedText.text.toString().toFloat(), 0.001f)
    }

    @Test
    fun expertButtonOpensTheExpertAndTheOfferHidesForPremium() {
        val activity = launch()
        val radar = activity.open<RadarFragment>(R.id.navigation_radar)
        val b = radar.binding
        // Without payment the subscription offer is visible.
        assertEquals(View.VISIBLE, b.subscriptionAnim.visibility)
        val buttons = listOf(R.id.btnSubscription, R.id.btnInternet, R.id.btnExpert, R.id.btnZoomIn, R.id.btnZoomOut, R.id.btnNav)
        assertTrue(buttons.all { radar.requireView().findViewById<ImageView>(it).drawable != null })
        b.expertAnim.performClick()
        // Polls the nav controller until the expert destination is current.
        until({ radar.findNavController().currentDestination?.id }) { it == R.id.navigation_expert }

        Billing.setPaidForTest(true)
        // After setPaidForTest(true), opening the tab again is expected to hide the offer.
        val again = activity.open<RadarFragment>(R.id.navigation_radar).binding
        assertEquals(View.GONE, again.subscriptionAnim.visibility)
    }
}
