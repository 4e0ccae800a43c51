package notifications

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/** The user's choice whether the app posts notifications (settings row); on by default. Off also clears those shown. */
object NotificationSettings {
    private const val PREFS = "notification_settings"
    private const val KEY_ENABLED = "enabled"

    fun isEnabled(context: Context): Boolean =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_ENABLED, true)

    fun setEnabled(context: Context, enabled: Boolean) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_ENABLED, enabled).apply()
        if (!enabled) NotificationManagerCompat.from(context).cancelAll()
    }
}
