/*
 * Explains the location request in a dialog with allow and not-now buttons. show stores the
 * caller's callback on the new instance, and either button dismisses the dialog and reports true
 * or false to that callback.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.binding.PermissionDialogBinding
import app.map.BaseDialogFragment
import com.norvedex.radar.navigation.android2023.R

/** Tells why the map needs the location and passes the user's answer on. */
class PermissionDialogFragment : BaseDialogFragment<PermissionDialogBinding>(R.layout.dialog_permission) {
    /**
     * Set by show and cleared after the first answer.
     */
    private var allowed: ((Boolean) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding().btnAllow.setOnClickListener { answer(true) }
        getBinding().btnNotNow.setOnClickListener { answer(false) }
    }

    private fun answer(result: Boolean) {
        // The dialog is dismissed before the callback runs. The callback is then dropped, so a
        // second quick tap reports nothing.
        dismissAllowingStateLoss()
        allowed?.invoke(result)
        allowed = null
    }

    companion object {
        const val TAG = "PermissionDialogFragment"

        fun show(activity: FragmentActivity?, allowed: (Boolean) -> Unit) {
            if (activity == null || activity.isFinishing || activity.isDestroyed) return
            PermissionDialogFragment().also { it.allowed = allowed }.show(activity.supportFragmentManager, TAG)
        }
    }
}
