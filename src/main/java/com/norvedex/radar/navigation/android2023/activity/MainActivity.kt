/*
 * Hosts the main navigation graph with a custom bottom bar of FrameLayout buttons whose view ids
 * equal destination ids, so a click navigates straight to the tapped id. onDestinationChanged
 * keeps the highlight and bar visibility in step with the current destination. An interstitial
 * manager created in onCreate backs showInterstitial and the rate dialog's fallback. On a start
 * without saved state an app_open dialog is shown, and after it is dismissed a notifier step runs
 * before the view model records that the app-open flow was shown.
 */
package com.norvedex.radar.navigation.android2023.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import app.ads.AdManager
import app.ads.ExpertChatHelper
import analytics.AnalyticsProvider
import callbacks.LayoutCallbacks
import app.binding.MainActivityBinding
import adcore.InterstitialManager
import dialog.DialogHelper
import dismiss.Dismissible
import navhost.NavHostFinder
import notifier.Notifier
import ratedialog.RateDialog
import tracking.Tracker
import viewmodel.MainViewModel
import com.norvedex.radar.navigation.android2023.R

class MainActivity : AppCompatActivity(), NavController.OnDestinationChangedListener, LayoutCallbacks.LayoutListener,
    LayoutCallbacks.Callback {

    private lateinit var binding: MainActivityBinding
    /**
     * Readable from outside so RateCallback can show an interstitial; when it is null, callers run
     * their follow-up directly.
     */
    var adManager: InterstitialManager? = null
        private set
    /**
     * Lazy so the provider is built only on first use, once the activity is attached, not while it
     * is being constructed.
     */
    private val viewModel: MainViewModel by lazy { ViewModelProvider(this).get(MainViewModel::class.java) }

    /**
     * One listener shared by all four bottom buttons; it works only because each button's id is
     * also a destination id.
     */
    private val navClickListener = View.OnClickListener { onBottomNavClick(it) }
    private lateinit var navController: NavController

    private fun onBottomNavClick(view: View) {
        // Tapping the current tab does nothing, so no duplicate navigation, analytics event or
        // rate dialog.
        if (navController.currentDestination?.id == view.id) return

        // The event name comes from the id's resource entry name; for example, the button with id
        // navigation_radar logs bottom_navigation_radar.
        val bottomNavId = resources.getResourceEntryName(view.id)
        Tracker.get(AnalyticsProvider).log("bottom_$bottomNavId", null)

        val opts = NavOptions
            .Builder()
            .setEnterAnim(android.R.anim.fade_in)
            .setExitAnim(android.R.anim.fade_out)
            .build()

        navController.navigate(view.id, null,  opts)
        // Offers the rate dialog after every bottom-bar navigation, with no follow-up runnable.
        showRateDialog()
    }

    private fun updateBottomNav(viewId: Int) {
        // The expert destination leaves the previous highlight as it was; its button is not in the
        // arrays below anyway.
        if (viewId == R.id.navigation_expert) return

        // Parallel arrays: index i pairs a label with its button, so index 1 is txtRadar with
        // navigationRadar.
        val labels: Array<TextView> = arrayOf(binding.txtMap, binding.txtRadar, binding.txtSettings)
        val navButtons: Array<FrameLayout> = arrayOf(binding.navigationHome, binding.navigationRadar, binding.navigationSettings)

        for ((i, label) in labels.withIndex()) {
            navButtons[i].isSelected = (navButtons[i].id == viewId)
            label.isSelected = navButtons[i].isSelected

            // The selected tab's label turns white and the others turn black, matching the
            // button's selected state.
            if (label.isSelected){
                label.setTextColor(ContextCompat.getColor(this, R.color.white))
            } else
                label.setTextColor(ContextCompat.getColor(this, R.color.black))
        }
    }

    /**
     * RateCallback decides whether the optional runnable runs directly or after an interstitial
     * once the user rates.
     */
    fun showRateDialog(runnable: Runnable? = null) {
        RateDialog()
            .setBackground(R.drawable.bg_rate)
            .setColor(R.color.passive_color_light)
            .setCallback(RateCallback(runnable, this))
            .show(this, "case_home", 4, 6)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        navController = NavHostFinder.find(this, R.id.nav_host_fragment_activity_main)
        binding.navigationHome.setOnClickListener(navClickListener)
        // Home starts out selected before any destination callback updates the bar.
        binding.navigationHome.isSelected = true

        binding.navigationRadar.setOnClickListener(navClickListener)
        binding.navigationSettings.setOnClickListener(navClickListener)
        binding.navigationExpert.setOnClickListener(navClickListener)

        // NavController calls a new listener at once for the current destination, which sets the
        // bar's first state.
        navController.addOnDestinationChangedListener(this)

        adManager = AdManager.createInterstitialAd(this)
        // Skipped on recreation such as rotation, so the app-open dialog appears only when the
        // activity starts without saved state.
        if (savedInstanceState == null) {
            DialogHelper.show(
                this,
                "app_open",
                object : Dismissible.DismissListener {
                    override fun onDismiss() {
                        Notifier.showThen(this@MainActivity) {
                            viewModel.setAppOpenShown(true)
                        }
                    }
                }
            )
        }
    }

    fun showInterstitial(tag: String? = null, runnable: Runnable? = null) {
        // Without an ad manager the runnable still runs at once, so the caller's follow-up is not
        // lost.
        if (adManager != null)
            adManager!!.show("inters_frequency", runnable, tag)
        else
            runnable?.run()
    }

    override fun onLayoutReady(activity: Activity, layout: LinearLayout) {

    }

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        // The bar shows only on the three main tabs; any other destination hides it, including the
        // expert button.
        val showBottomBar = destination.id == R.id.navigation_home
                        || destination.id == R.id.navigation_radar
                        || destination.id == R.id.navigation_settings

        updateBottomNav(destination.id)
        binding.bottomBg.visibility = if (showBottomBar) View.VISIBLE else View.GONE
        binding.navigationHome.visibility = if (showBottomBar) View.VISIBLE else View.GONE
        binding.navigationRadar.visibility = if (showBottomBar) View.VISIBLE else View.GONE
        binding.navigationSettings.visibility = if (showBottomBar) View.VISIBLE else View.GONE

        // The expert button also needs ExpertChatHelper.isCountriesEnabled in addition to being on
        // a main tab.
        binding.navigationExpert.visibility = if (showBottomBar && ExpertChatHelper.isCountriesEnabled(this)) View.VISIBLE else View.GONE
    }

}
