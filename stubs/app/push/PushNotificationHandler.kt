// Stand-in for the push SDK (FCM): a launch from a push notification carries the extra "push_notification".
package app.push

import android.app.Activity
import app.remote.RemoteNotification

object PushNotificationHandler {
    fun handleClick(activity: Activity, listener: RemoteNotification.ClickListener) {
        if (activity.intent?.getBooleanExtra("push_notification", false) == true) listener.onClick()
    }
}
