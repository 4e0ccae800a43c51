/*
 * Splash screen built on BaseSplashActivity. It supplies the splash background, an app-open ad
 * handler, the content view and the ad display call. After the splash it picks the next screen
 * from remote config flags. Consent results from ConsentChecker are written into ConsentStore.
 */
package com.norvedex.radar.navigation.android2023.activity

import android.app.Activity
import android.view.View
import app.ads.AdManager
import app.ads.ApiKeys
import adsdk.AdsManager
import splash.BaseSplashActivity
import app.binding.IntroActivityBinding
import consent.ConsentChecker
import config.ConsentStore
import config.RemoteConfig
import adcore.AdHandler
import com.norvedex.radar.navigation.android2023.R
import com.norvedex.radar.navigation.android2023.activity.onboarding.OnboardingActivity

class IntroActivity : BaseSplashActivity() {

    /**
     * Callback passed to ConsentChecker; it writes the negation of the reported flag into
     * ConsentStore.
     */
    private fun updateConsent(consented: Boolean) {
        ConsentStore.Manager.get(this).setConsent(!consented)
    }

    override fun setupConsent() {
        ConsentChecker.observe(ApiKeys.getAdMobKey(), ::updateConsent)
    }

    /**
     * After the splash, onboarding opens next when enabled, else the tutorial, else MainActivity.
     */
    override fun getNextActivity(): Class<out Activity> {
        val config = RemoteConfig.getInstance(this)
        return if (config.getBoolean("onboarding_enabled")) OnboardingActivity::class.java
        else if (config.getBoolean("tutorial_enabled")) TutorialActivity::class.java else MainActivity::class.java
    }

    override val splashConfig: BaseSplashActivity.SplashConfig
        get() = BaseSplashActivity.SplashConfig(R.drawable.bg_splash)

    override fun getAdHandler(): AdHandler?  = AdManager.createAppOpenAd(this)

    override fun createContentView(): View {
        return IntroActivityBinding.inflate(layoutInflater).root
    }

    /**
     * Does nothing when ads are disabled.
     */
    override fun onAdsDisabled() {

    }

    override fun showAd(runnable: Runnable) {
        // Hands the runnable to AdsManager together with the ad id, so the splash flow's
        // continuation goes through the ad call.
        AdsManager.show(this, "admost_app_id", runnable)
    }
}
