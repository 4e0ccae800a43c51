/*
 * Robolectric tests of the tutorial screen. Remote config sets the Next button's text colour and
 * its position. A ViewPager holds three slides and a progress bar counts pages from 1. Next on the
 * last slide shows the tutorial interstitial and then starts MainActivity. A colour string that
 * cannot be parsed leaves the colour from resources.
 */
package com.norvedex.radar.navigation.android2023.activity

import adformats.InterstitialAd
import android.graphics.Color
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.norvedex.radar.navigation.android2023.R
import config.RemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TutorialActivityTest {

    @Test
    fun slidesProgressAndNextLeadToMainActivityThroughTheInterstitial() {
        // "#FF0000" parses to Color.RED, and "right" becomes Gravity.END on the button's layout
        // params.
        RemoteConfig.set("tutorial_button_color", "#FF0000")
        RemoteConfig.set("tutor_buton_position", "right")
        val activity = Robolectric.buildActivity(TutorialActivity::class.java).setup().get()
        assertEquals(Gravity.END, (activity.findViewById<View>(R.id.btnLay).layoutParams as LinearLayout.LayoutParams).gravity)
        val pager = activity.findViewById<ViewPager>(R.id.pager)
        val progress = activity.findViewById<ProgressBar>(R.id.progress)
        val next = activity.findViewById<TextView>(R.id.btnNext)
        assertEquals(3, progress.max)
        // Progress is the page index plus one: 1 on page 0, 2 after one Next.
        assertEquals(1, progress.progress)
        assertEquals(Color.RED, next.currentTextColor)
        assertEquals(activity.getString(R.string.tut_title_1), pager.getChildAt(0).findViewById<TextView>(R.id.txtTitle).text)

        next.performClick()
        assertEquals(1, pager.currentItem)
        assertEquals(2, progress.progress)
        // The second click reaches slide index 2. The third, on the last slide, leaves the pager,
        // and the idle lets the interstitial and the start of MainActivity run.
        next.performClick()
        next.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("tutorial_inters", InterstitialAd.shown.last())
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun unparseableButtonColourFallsBackToTheDefault() {
        RemoteConfig.set("tutorial_button_color", "not-a-colour")
        // The activity still builds. The unparsed value only falls back to
        // R.color.tutorial_next_color.
        val activity = Robolectric.buildActivity(TutorialActivity::class.java).setup().get()
        assertEquals(ContextCompat.getColor(activity, R.color.tutorial_next_color),
            activity.findViewById<TextView>(R.id.btnNext).currentTextColor)
    }
}
