/*
 * Robolectric tests of the main screen. They cover bottom-bar navigation, white and black tab
 * labels, analytics for tab presses, and which buttons remote config shows. They also cover the
 * app-open step recorded in MainViewModel and the rate dialog. showRateDialog either runs its
 * continuation at once or shows the dialog and runs it after the user rates. launch() builds the
 * activity, idles the main looper, and returns it with the NavController found through
 * NavHostFinder.
 */
package com.norvedex.radar.navigation.android2023.activity

import adformats.InterstitialAd
import analytics.AnalyticsProvider
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import com.norvedex.radar.navigation.android2023.R
import config.RemoteConfig
import navhost.NavHostFinder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import rating.RateDialogBuilder
import viewmodel.MainViewModel

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * The idle lets the nav graph and the posted start-up work finish before a test reads
     * currentDestination or the view model.
     */
    private fun launch(): Pair<MainActivity, NavController> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity to NavHostFinder.find(activity, R.id.nav_host_fragment_activity_main)
    }

    /**
     * The label of the selected tab is white and every other label is black, so the text colour
     * shows which tab is highlighted.
     */
    private fun color(activity: MainActivity, id: Int) = activity.findViewById<TextView>(id).currentTextColor

    @Test
    fun bottomBarNavigatesHighlightsLogsAndRunsTheAppOpenStep() {
        val (activity, nav) = launch()
        val white = ContextCompat.getColor(activity, R.color.white)
        val black = ContextCompat.getColor(activity, R.color.black)
        assertEquals(R.id.navigation_home, nav.currentDestination?.id)
        assertEquals(white, color(activity, R.id.txtMap))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.navigation_expert).visibility)
        // launch() has already idled, so the app-open step has set this LiveData. The !! fails the
        // test if no value was posted.
        assertTrue(ViewModelProvider(activity)[MainViewModel::class.java].appOpenShown.value!!)

        activity.findViewById<View>(R.id.navigation_radar).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.navigation_radar, nav.currentDestination?.id)
        assertEquals(white, color(activity, R.id.txtRadar))
        assertEquals(black, color(activity, R.id.txtMap))
        assertEquals("bottom_navigation_radar", AnalyticsProvider.events.last())

        activity.findViewById<View>(R.id.navigation_expert).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.navigation_expert, nav.currentDestination?.id)
        // Once the expert destination is open, both the home and expert buttons are hidden.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.navigation_home).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.navigation_expert).visibility)
    }

    @Test
    fun expertButtonHiddenWithoutCountries() {
        // This is set before launch because the activity decides the expert button's visibility
        // while it builds the bar.
        RemoteConfig.set("countries_enabled", false)
        val (activity, _) = launch()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.navigation_expert).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.navigation_settings).visibility)
    }

    @Test
    fun rateDialogRunsTheContinuationWhenNotShownAndAfterEachRating() {
        val (activity, _) = launch()
        var runs = 0
        // No dialog is shown on the first three calls. Each continuation runs at once, so runs is
        // 3 and there is no latest dialog.
        repeat(3) { activity.showRateDialog { runs++ } }
        assertEquals(3, runs)
        assertEquals(null, ShadowDialog.getLatestDialog())

        // On the fourth call the dialog appears and the continuation waits for the user.
        activity.showRateDialog { runs++ }
        val dialog = ShadowDialog.getLatestDialog() as Dialog
        // A low rating of 2 shows the thanks view. Tapping thanks runs the waiting continuation
        // (runs becomes 4), and after the idle the frequency interstitial is recorded.
        dialog.findViewById<RatingBar>(R.id.rateBar).rating = 2f
        dialog.findViewById<View>(R.id.btnRateNow).performClick()
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.r_dialog_rate_thanks).visibility)
        dialog.findViewById<View>(R.id.r_dialog_rate_thanks).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(4, runs)
        assertEquals("inters_frequency", InterstitialAd.shown.last())

        // The builder shows a new dialog directly, without going through showRateDialog's
        // counting.
        RateDialogBuilder().setBackgroundRes(R.drawable.bg_rate).setColorRes(R.color.passive_color_light).show(activity, true)
        val again = ShadowDialog.getLatestDialog() as Dialog
        assertFalse(again === dialog)
        again.findViewById<RatingBar>(R.id.rateBar).rating = 5f
        again.findViewById<View>(R.id.btnRateNow).performClick()
        // A five-star rating starts an ACTION_VIEW intent and dismisses the dialog.
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)
        assertFalse(again.isShowing)
    }
}
