/*
 * Shows a full-screen dialog that fetches the current subscription offering, lists its packages
 * and buys or restores through Billing. The binding exists only between onCreateView and
 * onDestroyView. The offering callbacks from NetworkUtils.fetchOfferings can come later, so they
 * check it and drop their result once the view is gone. Continue stays disabled until an offering
 * with at least one package arrives. Purchase and restore report a boolean: true closes the
 * dialog, false shows that action's toast.
 */
package premium

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.adapters.PackageAdapter
import app.ads.NetworkUtils
import app.binding.ProductsBaseBinding
import app.util.Logger
import billing.Billing
import billing.BillingManager
import com.norvedex.radar.navigation.android2023.R
import com.revenuecat.purchases.Offering

/** The subscription screen: lists the current offering's packages and buys the selected one. */
class PremiumScreen : DialogFragment(), BillingManager.OfferingsListener {
    private var binding: ProductsBaseBinding? = null
    private val adapter = PackageAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b: ProductsBaseBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_premium, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        b.rvProducts.adapter = adapter
        b.btnContinue.isEnabled = false
        b.btnClose.setOnClickListener { dismiss() }
        b.btnContinue.setOnClickListener {
            // The adapter's current selection is bought, and the callback's flag picks between
            // closing and the not-completed toast.
            Billing.getInstance(context).purchase(activity, adapter.getSelectedPackage()) {
                onResult(it, R.string.premium_not_completed)
            }
        }
        b.btnRestore.setOnClickListener {
            Billing.getInstance(context).restore { onResult(it, R.string.premium_nothing_to_restore) }
        }
        NetworkUtils.fetchOfferings(context, this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so callbacks that arrive late see null and leave the destroyed views alone.
        binding = null
    }

    override fun onOfferingReceived(offering: Offering) {
        val b = binding ?: return
        b.loading.visibility = View.GONE
        adapter.setPackages(offering.availablePackages)
        // An offering with zero packages leaves Continue disabled even though loading is hidden.
        b.btnContinue.isEnabled = offering.availablePackages.isNotEmpty()
    }

    override fun onFailure(message: String) {
        // Continue stays disabled after a failure, because no packages were loaded.
        binding?.loading?.visibility = View.GONE
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    private fun onResult(paid: Boolean, @StringRes failure: Int) {
        if (paid) dismiss() else Toast.makeText(context, failure, Toast.LENGTH_SHORT).show()
    }

    companion object {
        const val TAG = "premium"

        @JvmStatic
        fun show(activity: FragmentActivity?, source: String) {
            // A null activity shows nothing and logs nothing.
            if (activity == null) return
            Logger.info("premium screen from $source")
            PremiumScreen().show(activity.supportFragmentManager, TAG)
        }
    }
}
