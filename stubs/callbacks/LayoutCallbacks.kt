// Stand-in for the ad kit's banner layout callbacks.
package callbacks

import android.app.Activity
import android.widget.LinearLayout

object LayoutCallbacks {
    interface LayoutListener {
        fun onLayoutReady(activity: Activity, layout: LinearLayout)
    }

    interface Callback
}
