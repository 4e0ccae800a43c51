// Stand-in for the static-notification SDK: no interstitial screen of its own; clicks on the notification are
// reported to the listener; its buttons are those of notifier.Notifier.
package app.notification

import android.app.Activity
import android.content.Context
import app.common.AppUtils

object StaticNotificationManager {
    interface ClickListener {
        fun onClick()
    }

    class Button(private val id: Int, private val eventName: String?) {
        fun getId() = id
        fun getEventName() = eventName
    }

    private val buttons = mutableListOf<Button>()

    fun getButtons(): List<Button> = buttons

    fun handleClick(activity: Activity, listener: ClickListener) {
        if (AppUtils.isCustomIntent(activity.intent)) listener.onClick()
    }

    fun shouldShow(context: Context, place: String) = false

    fun show(context: Context, then: Runnable) = then.run()
}
