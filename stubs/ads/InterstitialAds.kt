// Stand-in for the ad SDK's interstitial: shows no ad, logs the placement and runs the continuation (dismiss).
package ads

import android.app.Activity
import android.util.Log
import app.map.BaseDialogFragment

object InterstitialAds {
    @JvmStatic
    fun showInterstitial(activity: Activity?, placement: String, listener: BaseDialogFragment.DismissListener) {
        Log.i("InterstitialAds", placement)
        listener.onDismiss()
    }
}
