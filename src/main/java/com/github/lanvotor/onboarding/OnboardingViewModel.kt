/*
 * Holds the onboarding button state in LiveData, starting at Initial with the localized
 * next-button label. setButtonState logs each change and then assigns value directly, so it must
 * be called on the main thread as LiveData requires.
 */
package com.github.lanvotor.onboarding

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.util.Logger
import com.norvedex.radar.navigation.android2023.R

class OnboardingViewModel(app: Application) : AndroidViewModel(app) {
    val buttonState = MutableLiveData<OnboardingState>(OnboardingState.Initial(app.getString(R.string.btn_onboarding_next)))

    private val interstitialState =
        MutableLiveData<InterstitialState>(InterstitialState.Initial(0, false))

    fun setButtonState(state: OnboardingState) {
        Logger.log("onboarding set button state : $state", "Onboarding")
        buttonState.value = state
    }

    fun setInterstitialState(state: InterstitialState){
        interstitialState.value = state
    }
}
