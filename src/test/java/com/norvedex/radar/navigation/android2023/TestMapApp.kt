package com.norvedex.radar.navigation.android2023

import android.Manifest
import org.robolectric.Shadows.shadowOf

/**
 * The device's part before MapApp runs: install-time permissions of the manifest are granted (Robolectric
 * grants none). Named in robolectric.properties, so every test and the launcher start the app this way.
 */
class TestMapApp : MapApp() {
    override fun onCreate() {
        shadowOf(this).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        super.onCreate()
    }
}
