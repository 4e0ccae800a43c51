// Stand-in for the ad kit's app-open ad helper: "shows" the ad, then starts the given intent and closes the caller.
package app.ads

import adcore.AdHandler
import android.app.Activity
import android.content.Intent

class OpenAdHelper(private val activity: Activity, private val handler: AdHandler) {
    fun show(next: Intent, tag: String) = handler.show(tag) {
        activity.startActivity(next)
        activity.finish()
    }
}
