package com.github.lanvotor.onboarding

/** Load state of the onboarding interstitial: load attempts so far and whether one is ready. */
sealed class InterstitialState {
    data class Initial(val attempts: Int, val loaded: Boolean) : InterstitialState()
}
