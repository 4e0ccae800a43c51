// Stand-in for the Adjust attribution SDK (not served): started by attribution.AnalyticsConfig; offline it never
// gets an adid from the server, so getAdid() stays null and no attribution callback fires.
package com.adjust.sdk

class AdjustAttribution {
    @JvmField var adid: String? = null
}

interface OnAttributionChangedListener {
    fun onAttributionChanged(attribution: AdjustAttribution?)
}

object Adjust {
    private var appToken: String? = null
    internal var listener: OnAttributionChangedListener? = null

    internal fun start(appToken: String, listener: OnAttributionChangedListener?) {
        this.appToken = appToken
        this.listener = listener
    }

    @JvmStatic fun isEnabled(): Boolean = appToken != null
    @JvmStatic fun getAdid(): String? = null
}
