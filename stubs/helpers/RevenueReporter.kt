// Stand-in for the ad-revenue reporter (attribution): logs the amounts.
package helpers

import android.util.Log

object RevenueReporter {
    fun report(impressionValueUSD: Double, estimatedRevenueUSD: Double) {
        Log.i("RevenueReporter", "$impressionValueUSD $estimatedRevenueUSD")
    }
}
