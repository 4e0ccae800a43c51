/*
 * A dialog for users who already have premium, built on the card layout. Tapping the image closes
 * it. Tapping the title opens the store's subscription page for this app's package through an
 * ACTION_VIEW intent.
 */
package app.dialog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.binding.ItemCardBaseBinding
import app.map.BaseDialogFragment
import com.norvedex.radar.navigation.android2023.R

/** Premium detail for a user who already has premium: close, or manage the subscription in the Play Store. */
class SettingsDialogFragment : BaseDialogFragment<ItemCardBaseBinding>(R.layout.dialog_premium_detail) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding().image.setOnClickListener { dismissAllowingStateLoss() }
        getBinding().title.setOnClickListener {
            // The package name is read from the tapped view's context, so the page targets this
            // app's own subscription.
            val uri = Uri.parse("https://play.google.com/store/account/subscriptions?package=" + it.context.packageName)
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }

    companion object {
        const val TAG = "SettingsDialogFragment"

        fun show(activity: FragmentActivity?) {
            // A null activity shows nothing. A finishing activity is not checked here.
            if (activity == null) return
            SettingsDialogFragment().show(activity.supportFragmentManager, TAG)
        }
    }
}
