/*
 * Callback that receives either an offering or a failure message.
 */
package billing

import com.revenuecat.purchases.Offering

object BillingManager {
    interface OfferingsListener {
        fun onOfferingReceived(offering: Offering)
        fun onFailure(message: String)
    }
}
