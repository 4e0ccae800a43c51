// Stand-in for the push SDK's notification-click callback.
package app.remote

object RemoteNotification {
    interface ClickListener {
        fun onClick()
    }
}
