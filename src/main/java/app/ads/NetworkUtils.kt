/*
 * Checks for a usable network, loads RevenueCat offerings and converts speed and distance units.
 * fetchOfferings asks Billing for offerings and wraps the listener in OfferingsCallback. That
 * callback passes either the current offering or an error message back to the listener.
 */
package app.ads

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import billing.BillingManager
import com.norvedex.radar.navigation.android2023.R
import com.revenuecat.purchases.Offerings
import billing.Billing
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback
import utils.ActivityStateChecker

object NetworkUtils {
    /**
     * The method returns false for an invalid or null context, or when no connectivity service,
     * active network or capabilities are found. Only Wi-Fi, cellular and Ethernet transports
     * count, and the check looks at the transport alone.
     */
    fun isNetworkAvailable(context: Context?): Boolean {
        if (!ActivityStateChecker.isValid(context)) return false
        val cm =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network: Network = cm?.activeNetwork ?: return false
            val capabilities = cm.getNetworkCapabilities(network) ?: return false
            when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                else -> false
            }
        } else {
            // Before API 23 the deprecated activeNetworkInfo is checked against the same three
            // network types.
            @Suppress("DEPRECATION") val activeNetwork: NetworkInfo? = cm?.activeNetworkInfo
            @Suppress("DEPRECATION")
            activeNetwork != null
                    && (activeNetwork.type == ConnectivityManager.TYPE_WIFI || activeNetwork.type == ConnectivityManager.TYPE_MOBILE || activeNetwork.type == ConnectivityManager.TYPE_ETHERNET)
        }
    }

    // This function retrieves the current offerings from RevenueCat
    // and reports the result or an error to the provided listener.
    fun fetchOfferings(context: Context?, listener: BillingManager.OfferingsListener) {
        Billing.getInstance(context).getOfferings(OfferingsCallback(context, listener))
    }

    /**
     * When context is null, onReceived returns without calling the listener at all. When there is
     * no current offering, the listener gets the offering_error string instead.
     */
    internal class OfferingsCallback(
        private val context: Context?,
        private val listener: BillingManager.OfferingsListener
    ) :
        ReceiveOfferingsCallback {
        override fun onReceived(offerings: Offerings) {
            if (context == null) return
            offerings.current?.let { current ->
                listener.onOfferingReceived(current)
            } ?: listener.onFailure(context.getString(R.string.offering_error))
        }

        override fun onError(purchasesError: PurchasesError) {
            listener.onFailure(purchasesError.message)
        }
    }

    /**
     * Multiplying a Float by a Double gives a Double, so 10 m/s becomes 36.0 km/h.
     */
    fun metersPerSecondToKmh(speed: Float): Double {
        return speed * 3.6
    }

    /**
     * For example, 10 km becomes 6.213 miles.
     */
    fun kilometersToMiles(kilometers: Float): Double {
        return kilometers * 0.6213
    }

    /**
     * For example, 10 m/s becomes 22.3694 mph.
     */
    fun metersPerSecondToMph(speed: Float): Double {
        return speed * 2.23694
    }
}
