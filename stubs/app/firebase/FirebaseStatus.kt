// Stand-in for the maker's Firebase connection status callback.
package app.firebase

object FirebaseStatus {
    interface Listener {
        fun onConnected(connected: Boolean)
    }
}
