// Stand-in for the subscription SDK helper: reads the one premium state of the billing stand-in.
package subscription

import android.content.Context
import billing.Billing

class SubscriptionHelper private constructor(private val context: Context) {
    val isSubscribed: Boolean get() = Billing.getInstance(context).isPremium

    companion object {
        @JvmStatic
        fun forContext(context: Context) = SubscriptionHelper(context)
    }
}
