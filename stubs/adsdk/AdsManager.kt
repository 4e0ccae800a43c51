// Stand-in for the ad SDK's start-up (init with the app id under the given remote-config key): runs the continuation.
package adsdk

import android.app.Activity

object AdsManager {
    @JvmStatic
    fun show(activity: Activity, appIdKey: String, then: Runnable) = then.run()
}
