/*
 * Shows a message in a dialog whose one button dismisses it. show puts the message in the fragment
 * arguments and adds the dialog under TAG.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.binding.DialogInfoBinding
import app.map.BaseDialogFragment
import com.norvedex.radar.navigation.android2023.R

/** A message with one button that closes it. */
class MessageDialogFragment : BaseDialogFragment<DialogInfoBinding>(R.layout.dialog_info) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The text comes from the arguments, so it is still there when the system recreates the
        // fragment.
        getBinding().dialogText.text = requireArguments().getString(KEY_MESSAGE)
        getBinding().dialogButton.setOnClickListener { dismissAllowingStateLoss() }
    }

    companion object {
        private const val KEY_MESSAGE = "message"
        const val TAG = "MessageDialogFragment"

        fun show(activity: FragmentActivity?, message: String) {
            // For a missing, finishing or destroyed activity no dialog is created, and the call
            // simply returns.
            if (activity == null || activity.isFinishing || activity.isDestroyed) return
            MessageDialogFragment().apply { arguments = bundleOf(KEY_MESSAGE to message) }
                .show(activity.supportFragmentManager, TAG)
        }
    }
}
