package com.norvedex.radar.navigation.android2023

import android.Manifest
import androidx.lifecycle.ViewModelProvider
import app.map.helper.MapHelper
import billing.Billing
import com.norvedex.radar.navigation.android2023.db.UserDB
import com.norvedex.radar.navigation.android2023.helper.PlaceRepository
import consent.AdConsent
import org.robolectric.Shadows.shadowOf

/**
 * The device's part before MapApp runs: a new process (no singletons left from the last test), install-time
 * permissions of the manifest granted (Robolectric grants none), and a VM that names itself Dalvik, so Retrofit
 * answers on the main thread as on a device. Named in robolectric.properties, so every test and the launcher start
 * the app this way.
 */
open class TestMapApp : MapApp() {
    override fun onCreate() {
        freshProcess()
        System.setProperty("java.vm.name", "Dalvik")
        shadowOf(this).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        super.onCreate()
    }

    companion object {
        /** Drops what lives for the process: databases, repository, the map helper's location state, view-model factory, stand-ins' switches. */
        fun freshProcess() {
            listOf("offlineUserDbInstance", "radarDbInstance").forEach { (clearStatic(UserDB::class.java, it) as UserDB?)?.close() }
            clearStatic(PlaceRepository::class.java, "instance")
            listOf("locationClient", "marker").forEach { clearStatic(MapHelper::class.java, it) }
            MapHelper::class.java.getDeclaredField("permissionRequested").apply { isAccessible = true }.set(MapHelper, false)
            clearStatic(ViewModelProvider.AndroidViewModelFactory::class.java, "sInstance")
            Billing.setPaidForTest(false)
            AdConsent.privacyOptionsRequired = false
        }

        private fun clearStatic(owner: Class<*>, name: String): Any? =
            owner.getDeclaredField(name).run { isAccessible = true; get(null).also { set(null, null) } }
    }
}
