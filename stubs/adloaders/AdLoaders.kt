// Stand-in for the ad kit's loader builders.
package adloaders

import adevents.RevenueListener
import adformats.AppOpenAd
import adformats.InterstitialAd
import android.app.Activity

open class AdLoaderBuilder<T : AdLoaderBuilder<T>>(protected val activity: Activity) {
    protected var enableKey = ""
    protected var tag = ""
    protected var listener: RevenueListener? = null
    @Suppress("UNCHECKED_CAST")
    fun remoteConfigKeys(enableKey: String, appIdKey: String, zoneIdKey: String): T = apply { this.enableKey = enableKey } as T
    @Suppress("UNCHECKED_CAST")
    fun tag(tag: String): T = apply { this.tag = tag } as T
    @Suppress("UNCHECKED_CAST")
    fun revenueListener(listener: RevenueListener): T = apply { this.listener = listener } as T
}

object InterstitialAdLoader {
    class Builder(activity: Activity) : AdLoaderBuilder<Builder>(activity) {
        fun build() = InterstitialAd(enableKey, tag, listener)
    }
}

object AppOpenAdLoader {
    class Builder(activity: Activity) : AdLoaderBuilder<Builder>(activity) {
        fun build() = AppOpenAd(enableKey, tag, listener)
    }
}
