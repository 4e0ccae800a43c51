/*
 * Application entry point that, in onCreate, registers itself with AppCore, loads remote config
 * defaults, configures the Purchases SDK, shows two notifications and starts the analytics config.
 * As Adjust's attribution listener it forwards the device's Adjust id to Purchases, and onCreate
 * also forwards it at startup when Adjust already has one.
 */
package com.norvedex.radar.navigation.android2023

import android.app.Application
import attribution.AnalyticsConfig
import config.ConsentStore
import config.RemoteConfig
import app.ads.ExpertChatHelper
import app.core.AppCore
import notification.NotificationBuilder
import notifier.Notifier
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.OnAttributionChangedListener
import com.revenuecat.purchases.LogLevel
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration

open class MapApp : Application(), OnAttributionChangedListener {
    /**
     * When Adjust reports attribution, this collects device identifiers and passes the
     * attribution's adid so purchases can be linked to it.
     */
    override fun onAttributionChanged(attribution: AdjustAttribution?) {
        Purchases.sharedInstance.collectDeviceIdentifiers();
        Purchases.sharedInstance.setAdjustID(attribution!!.adid);
    }

    override fun onCreate() {
        super.onCreate()
        AppCore.instance = this
        RemoteConfig(this).load(ExpertChatHelper.getRemoteDefaults())
        Purchases.logLevel = LogLevel.DEBUG
        // Purchases must be configured here before sharedInstance is used, which both the adid
        // check at the end and onAttributionChanged rely on.
        Purchases.configure(PurchasesConfiguration.Builder(this, "REVENUECAT_API_KEY").build())

        Notifier.Builder(this)
            .setContent(getString(R.string.static_notif_title), getString(R.string.static_notif_desc), R.drawable.app_icon, R.drawable.notif_icon)
            .show()

        NotificationBuilder(this)
            .setIcon(R.drawable.app_icon)
            .setEnabled(!ConsentStore.Manager.get(this).isConsented())
            .setNotifIcon(R.drawable.notif_icon)
            .show()

        AnalyticsConfig.Builder(this)
            .setConfig(
                getString(R.string.appToken),
                getString(R.string.secretId).toLong(),
                getString(R.string.info1).toLong(),
                getString(R.string.info2).toLong(),
                getString(R.string.info3).toLong(),
                getString(R.string.info4).toLong(),
                null
            )
            .setContext(this)
            .start()

        // Covers the case where Adjust already knows its id at launch, so Purchases gets it
        // without waiting for an attribution callback.
        if (Adjust.getAdid() != null)
            Purchases.sharedInstance.setAdjustID(Adjust.getAdid())
    }
}
