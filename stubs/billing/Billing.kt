// Stand-in for the billing service (RevenueCat purchases / Play Billing), which cannot run offline here:
// answers unpaid, builds offerings from the SDK's own public model classes; only a test's own call sets it paid.
package billing

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import androidx.annotation.VisibleForTesting
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PackageType
import com.revenuecat.purchases.PresentedOfferingContext
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.PurchasesErrorCode
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback
import com.revenuecat.purchases.models.Period
import com.revenuecat.purchases.models.Price
import com.revenuecat.purchases.models.TestStoreProduct
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

class Billing private constructor(private val context: Context?) {

    /**
     * Reads one flag shared by all instances that only setPaidForTest changes; no RevenueCat
     * entitlements are fetched.
     */
    val isPremium: Boolean get() = paid

    /** The store catalog: package type, price in micros, period (ISO 8601). */
    private val catalog = listOf(
        Triple(PackageType.WEEKLY, 4_990_000L, "P1W"),
        Triple(PackageType.MONTHLY, 9_990_000L, "P1M"),
        Triple(PackageType.ANNUAL, 39_990_000L, "P1Y"),
    )

    fun getOfferings(callback: ReceiveOfferingsCallback) {
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        if (cm?.activeNetwork == null) {
            callback.onError(PurchasesError(PurchasesErrorCode.NetworkError, "Error performing request."))
            return
        }
        // Always US dollars in a US format, whereas Play serves each price formatted in the
        // buyer's currency.
        val format = NumberFormat.getCurrencyInstance(Locale.US).apply { currency = Currency.getInstance("USD") }
        val packages = catalog.map { (type, micros, iso) ->
            val id = "premium_" + type.name.lowercase()
            val period = Period(iso.substring(1, iso.length - 1).toInt(), unitOf(iso.last()), iso)
            val product = TestStoreProduct(id, id, id, "", Price(format.format(micros / 1e6), micros, "USD"), period, null, null)
            Package(type.identifier ?: id, type, product, PresentedOfferingContext(OFFERING))
        }
        // A fixed local catalog, where RevenueCat serves offerings set up on its dashboard.
        val current = Offering(OFFERING, "Premium", emptyMap<String, Any>(), packages, null)
        callback.onReceived(Offerings(current, mapOf(OFFERING to current)))
    }

    private fun unitOf(c: Char) = when (c) {
        'W' -> Period.Unit.WEEK
        'M' -> Period.Unit.MONTH
        else -> Period.Unit.YEAR
    }

    /** No store here: every purchase ends unpaid. */
    fun purchase(activity: Activity?, pack: Package, onResult: (Boolean) -> Unit) = onResult(paid)

    /** Nothing to restore: answers the current (unpaid) state. */
    fun restore(onResult: (Boolean) -> Unit) = onResult(paid)

    companion object {
        private const val OFFERING = "default"
        @Volatile private var paid = false

        @JvmStatic
        fun getInstance(context: Context?) = Billing(context?.applicationContext)

        @VisibleForTesting
        @JvmStatic
        fun setPaidForTest(value: Boolean) {
            paid = value
        }
    }
}
