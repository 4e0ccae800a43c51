/*
 * Logs one analytics event, "remote_notification_click", each time a remote notification click is
 * reported.
 */
package app.intro

import app.analytics.AnalyticsProvider
import app.core.AppCore
import app.remote.RemoteNotification

class RemoteNotificationClickListener : RemoteNotification.ClickListener {
    override fun onClick() {
        AnalyticsProvider.get(AppCore.instance).logEvent("remote_notification_click", null)
    }
}
