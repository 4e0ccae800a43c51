// Stand-in for the analytics SDKs (Firebase analytics, the maker's trackers): events are logged and recorded.
package analytics

import android.os.Bundle
import android.util.Log

object AnalyticsProvider {
    /** Event names logged so far, in order. */
    @JvmField val events = mutableListOf<String>()

    fun log(event: String, params: Bundle?) {
        Log.i("Analytics", "$event ${params ?: ""}")
        events += event
    }
}

object Analytics {
    fun trackAdRevenue(impressionValueUSD: Double, estimatedRevenueUSD: Double, thresholds: Map<Double, String>) =
        AnalyticsProvider.log("ad_revenue", Bundle().apply { putDouble("value", impressionValueUSD) })
}
