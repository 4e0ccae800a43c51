// Stand-in for the maker's dialog kit (subscription prompt at "app_open" etc.): nothing to show without the
// billing SDK, so the dismiss listener is called at once.
package dialog

import android.app.Activity
import dismiss.Dismissible

object DialogHelper {
    fun show(activity: Activity, key: String, listener: Dismissible.DismissListener) = listener.onDismiss()
}
