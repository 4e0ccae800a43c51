// Stand-in for the ad kit's core interfaces (app-open and interstitial ad handles).
package adcore

interface AdHandler {
    fun load()
    fun show(tag: String, onDone: Runnable)
}

interface InterstitialManager {
    fun show(key: String, runnable: Runnable?, tag: String?)
    fun showOrRun(key: String, runnable: Runnable?)
}
