// Stand-in for the maker's static-notification SDK: posts the ongoing "static" notification (a launch from it
// carries app.common.AppUtils.EXTRA_STATIC_NOTIF) and asks for the notification permission before a step.
package notifier

import android.Manifest
import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.common.AppUtils
import notifications.NotificationSettings

object Notifier {
    const val CHANNEL_ID = "static"
    const val NOTIFICATION_ID = 1001

    class Builder(private val context: Context) {
        private var title = ""
        private var desc = ""
        private var icon = 0
        private var notifIcon = 0

        fun setContent(title: String, desc: String, icon: Int, notifIcon: Int) = apply {
            this.title = title; this.desc = desc; this.icon = icon; this.notifIcon = notifIcon
        }

        fun show() {
            val manager = NotificationManagerCompat.from(context)
            if (!manager.areNotificationsEnabled() || !NotificationSettings.isEnabled(context)) return
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_LOW))
            val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
                ?.putExtra(AppUtils.EXTRA_STATIC_NOTIF, true)
            val notification = NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(notifIcon)
                .setLargeIcon(BitmapFactory.decodeResource(context.resources, icon))
                .setContentTitle(title)
                .setContentText(desc)
                .setOngoing(true)
                .setContentIntent(launch?.let { PendingIntent.getActivity(context, 0, it, PendingIntent.FLAG_IMMUTABLE) })
                .build()
            @Suppress("MissingPermission")
            manager.notify(NOTIFICATION_ID, notification)
        }
    }

    /** Asks for the notification permission where it is a runtime one, then runs [block] (whatever the answer). */
    fun showThen(activity: Activity, block: () -> Unit) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(activity,
                Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED)
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 1001)
        block()
    }
}
