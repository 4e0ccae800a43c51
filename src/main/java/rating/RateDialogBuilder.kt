package rating

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.fragment.app.FragmentActivity
import ratedialog.RateDialog

/** The rate dialog opened on demand (Settings): [show] with force shows it even after the user has rated. */
class RateDialogBuilder {
    private val dialog = RateDialog()

    fun setBackgroundRes(@DrawableRes res: Int) = apply { dialog.setBackground(res) }
    fun setColorRes(@ColorRes res: Int) = apply { dialog.setColor(res) }

    fun show(activity: FragmentActivity, force: Boolean) {
        if (force) dialog.showDialog(activity) else dialog.show(activity, "settings", 1, 1)
    }
}
