/*
 * Robolectric tests of onboarding. A ViewPager2 has three fragment pages, each with a title and a
 * description whose second part is coloured. A page transformer fades pages as they move. The Next
 * button's label comes from the view model's button state. After the last page, the onboarding
 * interstitial shows and then the tutorial or MainActivity starts, depending on remote config.
 * Next needs about 600 ms of clock time between pages, so the tests advance Robolectric's clock
 * with idleFor.
 */
package com.norvedex.radar.navigation.android2023.activity.onboarding

import adformats.InterstitialAd
import android.os.Looper
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.github.lanvotor.onboarding.OnboardingState
import com.norvedex.radar.navigation.android2023.R
import com.norvedex.radar.navigation.android2023.activity.MainActivity
import com.norvedex.radar.navigation.android2023.activity.TutorialActivity
import config.RemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OnboardingActivityTest {

    /**
     * idleFor moves the paused main looper's clock forward by ms and runs the tasks that fall due.
     * With 0, only tasks already due run.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun nextWalksThreePagesThenInterstitialAndMainActivity() {
        // With the tutorial off, the last page leads to MainActivity rather than TutorialActivity.
        RemoteConfig.set("tutorial_enabled", false)
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        idle()
        val pager = activity.findViewById<ViewPager2>(R.id.onboardingPager)
        val next = activity.findViewById<FrameLayout>(R.id.btnNext)
        val label = activity.findViewById<TextView>(R.id.btnTxtNext)
        assertEquals(3, pager.adapter?.itemCount)
        assertEquals(activity.getString(R.string.btn_onboarding_next), label.text)

        // The first fragment in the manager is page one, created when the pager was set up.
        val page = activity.supportFragmentManager.fragments.first().requireView()
        assertEquals(activity.getString(R.string.onboarding_title_1), page.findViewById<TextView>(R.id.txtTitle).text.toString())
        val desc = page.findViewById<TextView>(R.id.txtDesc).text as Spanned
        val span = desc.getSpans(0, desc.length, ForegroundColorSpan::class.java).single()
        // The single colour span starts at the first newline, so only the text after the first
        // line is coloured.
        assertEquals(desc.indexOf("\n"), desc.getSpanStart(span))

        // Position 0.25 gives alpha 1 − 0.25 = 0.75 on both the title box and the description.
        activity.pageTransformer().transformPage(page, 0.25f)
        assertEquals(0.75f, page.findViewById<FrameLayout>(R.id.boxTitle).alpha)
        assertEquals(0.75f, page.findViewById<TextView>(R.id.txtDesc).alpha)

        // The 600 ms idle lets the delay after a page change pass; a click before then does not
        // move the pager.
        next.performClick(); idle(600)
        assertEquals(1, pager.currentItem)
        // A Timeout state carries its own label, which the button shows at once.
        activity.getViewModel().setButtonState(OnboardingState.Timeout("Go"))
        assertEquals("Go", label.text)
        next.performClick(); idle(600)
        assertEquals(2, pager.currentItem)
        next.performClick(); idle()

        assertEquals("onboarding_inters", InterstitialAd.shown.last())
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun tutorialFollowsWhenEnabledAndNextIsLockedDuringTheDelay() {
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        idle()
        val next = activity.findViewById<FrameLayout>(R.id.btnNext)
        // The second click lands inside the delay and is dropped, so two clicks move only one
        // page.
        next.performClick(); next.performClick(); idle(600)
        assertEquals(1, activity.findViewById<ViewPager2>(R.id.onboardingPager).currentItem)
        // Tutorial_enabled is left at its default here, so the end of onboarding leads to
        // TutorialActivity.
        next.performClick(); idle(600); next.performClick(); idle()
        assertEquals(TutorialActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
