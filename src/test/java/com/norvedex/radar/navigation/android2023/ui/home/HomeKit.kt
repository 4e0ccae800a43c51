package com.norvedex.radar.navigation.android2023.ui.home

import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.View
import androidx.fragment.app.DialogFragment
import com.norvedex.radar.navigation.android2023.TestMapApp
import com.norvedex.radar.navigation.android2023.activity.MainActivity
import com.norvedex.radar.navigation.android2023.helper.PlaceRepository
import com.norvedex.radar.navigation.android2023.model.User
import com.norvedex.radar.navigation.android2023.ui.BottomBarTestKit.current
import com.norvedex.radar.navigation.android2023.ui.BottomBarTestKit.storedUser
import com.norvedex.radar.navigation.android2023.ui.BottomBarTestKit.until
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Locale

/** Opens the home map the way the app does, for a stored user, and feeds the device's own inputs. */
object HomeKit {
    val app get() = RuntimeEnvironment.getApplication()
    val repository get() = PlaceRepository.getInstance(app)
    private var controller: ActivityController<MainActivity>? = null

    /** Ends the screen as the system does, so the map lets go of its shared location marker. */
    fun close() {
        try {
            controller?.pause()?.stop()?.destroy()
        } finally {
            controller = null
            reset()
        }
    }

    private fun reset() {
        DeviceGeocoder.answer = emptyList()
        TestMapApp.freshProcess()
    }

    fun openHome(user: User = User()): Pair<MainActivity, HomeFragment> {
        until({ storedUser() }) { it != null }
        repository.upsertUser(user)
        until({ storedUser() }) { it == user }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { controller = it }.get()
        return activity to until({ activity.current() }) { it is HomeFragment && it.view != null } as HomeFragment
    }

    /** Sends the app to the background and brings it back, as the home button and the recent apps do. */
    fun backgroundAndReturn() { controller!!.pause().stop().restart().resume(); settle() }

    /** Runs the main looper past the 200 ms show/hide animations and the map listener's delay. */
    fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))

    fun click(v: View) { v.performClick(); settle() }

    fun dialog(activity: MainActivity, tag: String): DialogFragment? =
        until({ activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment? }) { it?.view != null }

    /** What the device's geocoder answers for any point (tests that use it run with [DeviceGeocoder]). */
    fun geocoderAnswers(city: String, admin: String, country: String, line: String) {
        DeviceGeocoder.answer = listOf(Address(Locale.ENGLISH).apply {
            locality = city; adminArea = admin; countryName = country; setAddressLine(0, line)
        })
    }

    /** A GPS fix, as the device's location manager reports it. */
    fun fix(lat: Double, lon: Double, accuracy: Float = 5f, speed: Float = 0f) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        val location = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lon; this.accuracy = accuracy; this.speed = speed; time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        }
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(location)
        settle()
    }
}

/** The device's reverse geocoder, answering every point with what the test gave it. */
@Implements(Geocoder::class)
class DeviceGeocoder {
    @Implementation
    protected fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int, listener: Geocoder.GeocodeListener) =
        listener.onGeocode(answer.take(maxResults))

    companion object {
        var answer: List<Address> = emptyList()
    }
}
