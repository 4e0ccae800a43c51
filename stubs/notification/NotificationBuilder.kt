// Stand-in for the maker's reminder-notification SDK: posts the reminder whose texts come from the notif_*
// remote-config keys, when enabled both by the caller and by "notif_enabled".
package notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import config.RemoteConfig
import notifications.NotificationSettings

class NotificationBuilder(private val context: Context) {
    private var icon = 0
    private var notifIcon = 0
    private var enabled = true

    fun setIcon(icon: Int) = apply { this.icon = icon }
    fun setNotifIcon(notifIcon: Int) = apply { this.notifIcon = notifIcon }
    fun setEnabled(enabled: Boolean) = apply { this.enabled = enabled }

    fun show() {
        val config = RemoteConfig.getInstance(context)
        val manager = NotificationManagerCompat.from(context)
        if (!enabled || !config.getBoolean("notif_enabled") || !manager.areNotificationsEnabled() ||
            !NotificationSettings.isEnabled(context)) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) manager.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, "Reminder", NotificationManager.IMPORTANCE_DEFAULT))
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(notifIcon)
            .setLargeIcon(BitmapFactory.decodeResource(context.resources, icon))
            .setContentTitle(config.getString("notif_title"))
            .setContentText(config.getString("notif_desc"))
            .setAutoCancel(true)
            .build()
        @Suppress("MissingPermission")
        manager.notify(NOTIFICATION_ID, notification)
    }

    companion object {
        const val CHANNEL_ID = "reminder"
        const val NOTIFICATION_ID = 1002
    }
}
