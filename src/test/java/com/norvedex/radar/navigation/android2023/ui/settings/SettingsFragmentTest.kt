/*
 * Tests the settings tab with Robolectric. Each test opens it from a launched MainActivity, clicks
 * its rows, and waits with until for the stored user, the bound view model, notifications, started
 * intents or dialogs to change. One test also checks that the radar tab follows the zoom, compass
 * and unit choices. Others cover share, rate, licences and consent rows, rows hidden by remote
 * config, and clicks made after the activity finishes. Each test ends with
 * TestMapApp.freshProcess.
 */
package com.norvedex.radar.navigation.android2023.ui.settings

import android.app.NotificationManager
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.norvedex.radar.navigation.android2023.R
import com.norvedex.radar.navigation.android2023.TestMapApp
import com.norvedex.radar.navigation.android2023.model.User
import com.norvedex.radar.navigation.android2023.ui.BottomBarTestKit.launch
import com.norvedex.radar.navigation.android2023.ui.BottomBarTestKit.open
import com.norvedex.radar.navigation.android2023.ui.BottomBarTestKit.storedUser
import com.norvedex.radar.navigation.android2023.ui.BottomBarTestKit.until
import com.norvedex.radar.navigation.android2023.ui.radar.RadarFragment
import config.RemoteConfig
import consent.AdConsent
import notifications.NotificationSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.views.overlay.compass.CompassOverlay
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {
    @After
    fun tearDown() = TestMapApp.freshProcess()

    @Test
    fun switchesAndUnitsShowAndChangeTheStoredUserAndTheMapFollows() {
        val activity = launch()
        val b = activity.open<SettingsFragment>(R.id.navigation_settings).binding
        // Waits until the views show the defaults (zoom on, compass on, kilometres) before
        // anything is clicked.
        until({ b.zoomSwitch.isChecked && b.compassSwitch.isChecked && b.kmRadio.isChecked }) { it }
        var zoomChanges = 0
        // The count must end at 1. The click changes the switch, and the stored value coming back
        // must not change it a second time.
        b.zoomSwitch.addOnStatusChangedListener { zoomChanges++ }

        b.zoomButton.performClick()
        // Each effect is polled on the stored user, since the write need not be done when
        // performClick returns.
        until({ storedUser()!!.zoomButtonsEnabled }) { !it }
        b.compassButton.performClick()
        until({ storedUser()!!.compassCalibrationEnabled }) { !it }
        b.milesRadio.performClick()
        until({ storedUser()!!.measurement }) { it == User.DistanceUnit.MILES }
        // The view model's LiveData must show miles too, not only storage.
        until({ b.viewModel!!.userData.value }) { it?.measurement == User.DistanceUnit.MILES }
        assertEquals(1, zoomChanges)
        assertFalse(b.zoomSwitch.isChecked || b.compassSwitch.isChecked || b.kmRadio.isChecked)
        assertTrue(b.milesRadio.isChecked)

        val radar = activity.open<RadarFragment>(R.id.navigation_radar).binding
        // Both effects are waited for as one pair: zoom buttons gone and the unit shown as mph.
        until({ radar.zoomLayout.visibility to radar.speedUnitText.text.toString() }) { it == View.GONE to "mph" }
        assertTrue(radar.mapView.overlays.none { it is CompassOverlay })
    }

    @Test
    fun notificationRowTogglesTheSettingAndTheAppsNotifications() {
        val app = RuntimeEnvironment.getApplication()
        // The shadow NotificationManager counts notifications posted by the app.
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        val b = launch().open<SettingsFragment>(R.id.navigation_settings).binding
        assertTrue(b.notificationSwitch.isChecked)
        assertTrue(notifications.size() > 0)

        // The asserts follow each click directly, so the switch and NotificationSettings must
        // change synchronously.
        b.notificationButton.performClick()
        assertFalse(b.notificationSwitch.isChecked || NotificationSettings.isEnabled(app))
        // Turning notifications off also cancels the posted ones, leaving zero.
        assertEquals(0, notifications.size())

        b.notificationButton.performClick()
        assertTrue(b.notificationSwitch.isChecked && NotificationSettings.isEnabled(app))
    }

    @Test
    fun rowsOpenShareRateLicencesAndConsent() {
        val activity = launch()
        // Set before the tab is opened, so the consent row is shown when the fragment builds.
        AdConsent.privacyOptionsRequired = true
        val b = activity.open<SettingsFragment>(R.id.navigation_settings).binding
        assertEquals(View.VISIBLE, b.adSettingsButton.visibility)

        b.shareButton.performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the send intent in EXTRA_INTENT, and its text is the app name.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(activity.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_TEXT))

        b.rateButton.performClick()
        assertNotNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.rateBar))
        b.licencesButton.performClick()
        val licences = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(licences.isShowing)
        b.adSettingsButton.performClick()
        // The consent row must open a new dialog, not leave the licences dialog as the latest one.
        assertTrue(ShadowDialog.getLatestDialog() !== licences && ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun rowsHideWithoutThePremiumPageOrAConsentEntry() {
        val activity = launch()
        // Set before the tab opens. privacyOptionsRequired is not set in this test, and the ad
        // settings row is expected hidden as well.
        RemoteConfig.set("premium_page_enabled", false)
        val b = activity.open<SettingsFragment>(R.id.navigation_settings).binding
        assertEquals(View.GONE, b.subscriptionButton.visibility)
        assertEquals(View.GONE, b.adSettingsButton.visibility)
    }

    @Test
    fun clicksAreIgnoredWhileTheScreenIsNotReady() {
        val activity = launch()
        val b = activity.open<SettingsFragment>(R.id.navigation_settings).binding
        until({ b.zoomSwitch.isChecked }) { it }
        // Drains intents already started, so the null check below sees only what the clicks start.
        while (shadowOf(activity).nextStartedActivity != null) Unit
        // Remembers the latest dialog so the test can prove no new one opened.
        val dialog = ShadowDialog.getLatestDialog()
        // Once the activity is finishing, the three clicks must start nothing, leave zoom on and
        // open no dialog.
        activity.finish()
        b.shareButton.performClick()
        b.zoomButton.performClick()
        b.licencesButton.performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(b.zoomSwitch.isChecked)
        assertTrue(ShadowDialog.getLatestDialog() === dialog)
    }
}
