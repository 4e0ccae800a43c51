// Stand-in for the static-notification SDK's helper: a "custom" intent is a launch from the static notification.
package app.common

import android.content.Intent

object AppUtils {
    const val EXTRA_STATIC_NOTIF = "static_notif"

    fun isCustomIntent(intent: Intent?): Boolean = intent?.getBooleanExtra(EXTRA_STATIC_NOTIF, false) == true
}
