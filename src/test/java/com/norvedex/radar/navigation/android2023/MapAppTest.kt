/*
 * Starts the application under Robolectric and checks what MapApp's startup leaves behind: an
 * active remote config with defaults, configured purchases, two posted notifications and enabled
 * attribution.
 */
package com.norvedex.radar.navigation.android2023

import android.app.NotificationManager
import android.content.Context
import com.adjust.sdk.Adjust
import com.revenuecat.purchases.Purchases
import config.RemoteConfig
import notification.NotificationBuilder
import notifier.Notifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MapAppTest {

    @Test
    fun onCreateLoadsDefaultsConfiguresBillingPostsNotificationsAndStartsAttribution() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is MapApp)

        val config = RemoteConfig.getInstance(app)
        assertTrue(config.isActive())
        // A value of 3 for inters_frequency must be in place right after startup.
        assertEquals(3, config.getInt("inters_frequency"))
        assertTrue(Purchases.isConfigured)

        // The shadow notification manager keeps posted notifications by id, so each one is looked
        // up by its NOTIFICATION_ID.
        val posted = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        assertEquals(app.getString(R.string.static_notif_title),
            posted.getNotification(Notifier.NOTIFICATION_ID).extras.getString("android.title"))
        // The second notification's title comes from remote config and the first from a string
        // resource; "android.title" is the notification title extra key.
        assertEquals(config.getString("notif_title"),
            posted.getNotification(NotificationBuilder.NOTIFICATION_ID).extras.getString("android.title"))
        assertTrue(Adjust.isEnabled())
    }
}
