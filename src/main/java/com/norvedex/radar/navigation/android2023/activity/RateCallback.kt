/*
 * A positive rating runs the follow-up directly; otherwise an interstitial is tried first, and the
 * follow-up runs alone when MainActivity has no ad manager.
 */
package com.norvedex.radar.navigation.android2023.activity

import ratelistener.RateListener

class RateCallback(private val runnable: Runnable?, private val activity: MainActivity) : RateListener {

    override fun onRated(rating: Float, positive: Boolean) {
        if (positive)
            runnable?.run()
        else
            activity.adManager?.showOrRun("inters_frequency", runnable) ?: runnable?.run()
    }
}
