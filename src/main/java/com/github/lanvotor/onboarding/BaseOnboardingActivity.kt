/*
 * Base for an onboarding activity. onCreate sets the data-binding layout, fills a ViewPager2 with
 * the subclass fragments and turns off swiping, so pages change only through nextPage. Each page
 * change resets the button to the next label, enabled, and onCreate seeds the interstitial state.
 * On the last page, nextPage shows the interstitial, whose callback opens the next activity and
 * finishes this one.
 */
package com.github.lanvotor.onboarding

import adcore.InterstitialManager
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.norvedex.radar.navigation.android2023.R

/**
 * Onboarding pager over [createFragments] (layout onboarding_fg: the pager and the next button).
 * [nextPage] walks the pages; after the last one the interstitial runs and [nextActivityClass] opens.
 */
abstract class BaseOnboardingActivity : AppCompatActivity() {

    private lateinit var binding: ViewDataBinding
    private lateinit var pager: ViewPager2
    private val onboardingViewModel: OnboardingViewModel by viewModels()
    /**
     * Lazy, so the subclass factory first runs when nextPage reaches the last page.
     */
    private val interstitial: InterstitialManager by lazy { interstitialAd() }

    fun getBinding(): ViewDataBinding = binding

    fun getViewModel(): OnboardingViewModel = onboardingViewModel

    abstract fun interstitialAd(): InterstitialManager
    abstract fun createFragments(): List<Fragment>
    abstract fun nextActivityClass(): Class<out Activity>
    abstract fun pageTransformer(): ViewPager2.PageTransformer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.onboarding_fg)
        val fragments = createFragments()
        pager = binding.root.findViewById(R.id.onboardingPager)
        pager.isUserInputEnabled = false
        // createFragment returns the instances from the list made in onCreate rather than building
        // new ones for each position.
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = fragments.size
            override fun createFragment(position: Int) = fragments[position]
        }
        pager.setPageTransformer(pageTransformer())
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                onboardingViewModel.setButtonState(OnboardingState.ScrollingPage(getString(R.string.btn_onboarding_next), true))
            }
        })
        onboardingViewModel.setInterstitialState(InterstitialState.Initial(1, true))
    }

    /** Next page, or the end of the onboarding on the last page; the button is locked for [delayMs] ms. */
    fun nextPage(view: View, delayMs: Int) {
        // A disabled view means the lock from the previous tap is still on, so this tap is
        // ignored.
        if (!view.isEnabled) return
        view.isEnabled = false
        val count = pager.adapter?.itemCount ?: 0
        if (pager.currentItem < count - 1) {
            pager.currentItem = pager.currentItem + 1
            // For example, with delayMs 500 the button ignores taps for half a second after each
            // page change.
            view.postDelayed({ view.isEnabled = true }, delayMs.toLong())
            return
        }
        // The button stays disabled on this path, so the interstitial cannot be requested twice
        // while it runs.
        interstitial.show("onboarding_inters", {
            startActivity(Intent(this, nextActivityClass()))
            finish()
        }, "onboarding")
    }
}
