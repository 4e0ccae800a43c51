package com.norvedex.radar.navigation.android2023

import android.Manifest
import org.robolectric.Shadows.shadowOf

/**
 * The device's part before MapApp runs: install-time permissions of the manifest are granted (Robolectric
 * grants none), and the VM names itself Dalvik, so Retrofit answers on the main thread as on a device.
 * Named in robolectric.properties, so every test and the launcher start the app this way.
 */
class TestMapApp : MapApp() {
    override fun onCreate() {
        System.setProperty("java.vm.name", "Dalvik")
        shadowOf(this).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        super.onCreate()
    }
}
