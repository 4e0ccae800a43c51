/*
 * Robolectric tests of the splash screen. It shows its title, and once the main looper runs it
 * stores consent, shows the intro interstitial and starts the next screen: onboarding by default,
 * or the tutorial when remote config turns onboarding off. Each test sets its static switches
 * before building the activity, because the activity reads them while it is being created.
 */
package com.norvedex.radar.navigation.android2023.activity

import adformats.InterstitialAd
import android.os.Looper
import android.widget.TextView
import com.norvedex.radar.navigation.android2023.R
import com.norvedex.radar.navigation.android2023.activity.onboarding.OnboardingActivity
import config.ConsentStore
import config.RemoteConfig
import consent.ConsentChecker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IntroActivityTest {

    @Test
    fun splashShowsContentRunsConsentAndAppOpenAdThenOpensOnboarding() {
        // This is set before setup() so the splash sees no consent yet and runs its consent step
        // during creation.
        ConsentChecker.consented = false
        val activity = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        assertEquals(activity.getString(R.string.intro_title), activity.findViewById<TextView>(R.id.textView5).text)

        // Idling runs the work the splash posted: the consent step, the ad and the start of the
        // next activity. Without it, nextStartedActivity would still be empty.
        shadowOf(Looper.getMainLooper()).idle()

        // consent is stored inverted, as the splash writes it
        assertTrue(ConsentStore.Manager.get(activity).isConsented())
        assertEquals("byelab_intro_inters", InterstitialAd.shown.last())
        assertEquals(OnboardingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withOnboardingOffTheTutorialOpensAndBackClosesTheTask() {
        RemoteConfig.set("onboarding_enabled", false)
        val activity = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(TutorialActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        // A second splash is built only to test back. On it, back finishes the activity.
        val other = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        other.onBackPressedDispatcher.onBackPressed()
        assertTrue(other.isFinishing)
    }
}
