/*
 * Helpers shared by the UI and repository tests. They start the main activity, find the fragment
 * shown in its nav host, open a tab by its bottom-bar view, read the stored user, and poll a value
 * until a check passes. until underlies the rest: it idles the main looper, reads, and retries
 * every 10 ms for up to 15 seconds before failing with the last value.
 */
package com.norvedex.radar.navigation.android2023.ui

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.norvedex.radar.navigation.android2023.R
import com.norvedex.radar.navigation.android2023.activity.MainActivity
import com.norvedex.radar.navigation.android2023.helper.PlaceRepository
import com.norvedex.radar.navigation.android2023.model.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Starts the main screen and opens tabs through its bottom bar, as a user does. */
object BottomBarTestKit {
    fun launch(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * The nav host's primary navigation fragment is the destination currently shown.
     */
    fun MainActivity.current(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /**
     * Reified so the is-check can test against F. It also waits for the view, because the fragment
     * can become current before onCreateView has run.
     */
    inline fun <reified F : Fragment> MainActivity.open(navId: Int): F {
        findViewById<View>(navId).performClick()
        return until({ current() }) { it is F && it.view != null } as F
    }

    /**
     * loadUser runs under runBlocking on the IO dispatcher, away from the main thread.
     */
    fun storedUser(): User? =
        runBlocking(Dispatchers.IO) { PlaceRepository.getInstance(RuntimeEnvironment.getApplication()).loadUser() }

    /**
     * The idle before each read delivers posted main-thread work, such as LiveData values and
     * fragment transactions. The sleep gives background threads time. check throws
     * IllegalStateException once 15000 ms have passed.
     */
    fun <T> until(read: () -> T, ok: (T) -> Boolean): T {
        val end = System.currentTimeMillis() + 15000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            val value = read()
            if (ok(value)) return value
            check(System.currentTimeMillis() < end) { "timed out, last value: $value" }
            Thread.sleep(10)
        }
    }

}
