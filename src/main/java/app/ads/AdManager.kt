/*
 * Builds the app's interstitial and app open ads, each gated, identified and tagged through its
 * own remote config keys but sharing the "admost_app_id" key. Both builders attach one shared
 * revenue listener, so every paid impression from either ad goes to Analytics first and then to
 * RevenueReporter.
 */
package app.ads

import adevents.RevenueListener
import adformats.AppOpenAd
import adformats.InterstitialAd
import adloaders.AppOpenAdLoader
import adloaders.InterstitialAdLoader
import analytics.Analytics
import android.app.Activity
import helpers.RevenueReporter

/**
 * Creates interstitial and app open ads configured through remote config keys.
 */
object AdManager {
    /**
     * The enableKey parameter lets a caller gate this interstitial on another remote config flag,
     * while the app id and zone id keys stay fixed.
     */
    fun createInterstitialAd(
        activity: Activity,
        enableKey: String = "inters_enabled"
    ): InterstitialAd {
        return InterstitialAdLoader.Builder(activity)
            .remoteConfigKeys(
                enableKey,
                "admost_app_id",
                "inters_zone_id"
            )
            .tag("main_inters")
            .revenueListener(revenueListener)
            .build()
    }

    fun createAppOpenAd(activity: Activity): AppOpenAd {
        return AppOpenAdLoader.Builder(activity)
            .remoteConfigKeys(
                "app_open_enabled",
                "admost_app_id",
                "app_open_zone_id"
            )
            .tag("byelab_intro_inters")
            .revenueListener(revenueListener)
            .build()
    }

    /**
     * The object's initializer sets this before any method can be called, even though it is
     * declared after the methods that use it.
     */
    private val revenueListener = object : RevenueListener {
        override fun onRevenue(impressionValueUSD: Double, estimatedRevenueUSD: Double) {
            Analytics.trackAdRevenue(impressionValueUSD, estimatedRevenueUSD, mapOf(
                1.0 to "gtsu09",
                5.0 to "8hqz4y",
                100.0 to "i7p150"
            ))
            RevenueReporter.report(impressionValueUSD, estimatedRevenueUSD)
        }
    }
}
