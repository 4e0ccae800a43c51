// Stand-in for the ad kit's ad formats: nothing loads, a "show" records the call and runs its continuation.
package adformats

import adcore.AdHandler
import adcore.InterstitialManager
import adevents.RevenueListener

class AppOpenAd(val enableKey: String, val tag: String, private val revenueListener: RevenueListener?) : AdHandler {
    override fun load() = Unit
    override fun show(tag: String, onDone: Runnable) {
        InterstitialAd.shown += tag
        onDone.run()
    }
}

class InterstitialAd(val enableKey: String, val tag: String, private val revenueListener: RevenueListener?) :
    InterstitialManager, AdHandler {
    override fun load() = Unit
    override fun show(key: String, runnable: Runnable?, tag: String?) {
        shown += key
        runnable?.run()
    }
    override fun showOrRun(key: String, runnable: Runnable?) = show(key, runnable, tag)
    override fun show(tag: String, onDone: Runnable) = show(enableKey, onDone, tag)

    companion object {
        /** Keys/tags of the ads "shown", in order. */
        @JvmField val shown = mutableListOf<String>()
    }
}
