// Stand-in for the remote-config fetch (Firebase): values are local (config.RemoteConfig), so it reports
// connected=true on the next main-loop turn.
package app.remoteconfig

import android.app.Activity
import android.os.Handler
import android.os.Looper
import app.firebase.FirebaseStatus

object RemoteConfigLoader {
    object Connector {
        fun connect(activity: Activity, listener: FirebaseStatus.Listener) {
            Handler(Looper.getMainLooper()).post { listener.onConnected(true) }
        }
    }
}
