// Stand-in for the ad kit's paid-impression callback.
package adevents

interface RevenueListener {
    fun onRevenue(impressionValueUSD: Double, estimatedRevenueUSD: Double)
}
