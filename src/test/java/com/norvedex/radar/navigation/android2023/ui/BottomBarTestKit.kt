package com.norvedex.radar.navigation.android2023.ui

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.map.helper.MapHelper
import billing.Billing
import com.norvedex.radar.navigation.android2023.R
import com.norvedex.radar.navigation.android2023.activity.MainActivity
import com.norvedex.radar.navigation.android2023.db.UserDB
import com.norvedex.radar.navigation.android2023.helper.PlaceRepository
import com.norvedex.radar.navigation.android2023.model.User
import consent.AdConsent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Starts the main screen and opens tabs through its bottom bar, as a user does. */
object BottomBarTestKit {
    fun launch(): MainActivity {
        reset()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    fun MainActivity.current(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    inline fun <reified F : Fragment> MainActivity.open(navId: Int): F {
        findViewById<View>(navId).performClick()
        return until({ current() }) { it is F && it.view != null } as F
    }

    fun storedUser(): User? =
        runBlocking(Dispatchers.IO) { PlaceRepository.getInstance(RuntimeEnvironment.getApplication()).loadUser() }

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

    /**
     * The databases, the repository, the map helper's location client and the stand-ins' switches live for the whole
     * process; cleared after a test and again before the next, as late work of the last test may have made them anew.
     */
    fun reset() {
        listOf("offlineUserDbInstance", "radarDbInstance").forEach { (clearStatic(UserDB::class.java, it) as UserDB?)?.close() }
        clearStatic(PlaceRepository::class.java, "instance")
        listOf("locationClient", "marker").forEach { clearStatic(MapHelper::class.java, it) }
        clearStatic(ViewModelProvider.AndroidViewModelFactory::class.java, "sInstance")
        Billing.setPaidForTest(false)
        AdConsent.privacyOptionsRequired = false
    }

    private fun clearStatic(owner: Class<*>, name: String): Any? =
        owner.getDeclaredField(name).run { isAccessible = true; get(null).also { set(null, null) } }
}
