/*
 * Drives a three-page onboarding pager whose pages come from the pages table. createFragments
 * makes one fragment for each index 0, 1 and 2, and each fragment looks up its own entry in pages
 * by that index, so the two must stay in step. The next button advances the pager, and its label
 * follows the view model's buttonState. pageTransformer fades each page's title box and
 * description as it slides, and nextActivityClass uses a remote config flag to pick the screen
 * that follows.
 */
package com.norvedex.radar.navigation.android2023.activity.onboarding

import android.app.Activity
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.ads.AdManager
import com.github.lanvotor.onboarding.BaseOnboardingActivity
import com.norvedex.radar.navigation.android2023.R
import com.norvedex.radar.navigation.android2023.activity.MainActivity
import com.norvedex.radar.navigation.android2023.activity.TutorialActivity
import config.RemoteConfig
import kotlin.math.abs
import utils.checkIfActive

class OnboardingActivity : BaseOnboardingActivity() {

  /**
   * Resource ids for one page: the title and description strings, a raw animation, and a drawable
   * shown in the icon view.
   */
  data class PageArguments(val title: Int, val desc: Int, val lottie: Int, val lottiePreview: Int)

  private val nextButton by lazy { getBinding().root.findViewById<FrameLayout>(R.id.btnNext) }

  private val nextButtonText by lazy {
    getBinding().root.findViewById<TextView>(R.id.btnTxtNext)
  }

  override fun interstitialAd() = AdManager.createInterstitialAd(this, "onboarding_inters_enabled")

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    nextButton.setOnClickListener {
      nextPage(it, 600)
    }

    getViewModel().buttonState
            .observe(this) {
              nextButtonText.text = it.text
            }
  }

  override fun createFragments() = listOf(
      OnboardingFragment.newInstance(0),
      OnboardingFragment.newInstance(1),
      OnboardingFragment.newInstance(2)
  )

  override fun nextActivityClass(): Class<out Activity> {
    if (RemoteConfig.getInstance(this).getBoolean("tutorial_enabled")) return TutorialActivity::class.java
    return MainActivity::class.java
  }

  /**
   * Keys must cover every index passed to newInstance, because the fragment force-unwraps this
   * lookup and a missing key throws.
   */
  val pages = hashMapOf(
    0 to PageArguments(R.string.onboarding_title_1, R.string.onboarding_desc_1, R.raw.onboarding_1, R.drawable.bg_tut1),
    1 to PageArguments(R.string.onboarding_title_2, R.string.onboarding_desc_2, R.raw.onboarding_2, R.drawable.bg_tut2),
    2 to PageArguments(R.string.onboarding_title_3, R.string.onboarding_desc_3, R.raw.onboarding_3, R.drawable.bg_tut3)
  )

  override fun pageTransformer() = ViewPager2.PageTransformer { page, offset ->
    if (!page.context.checkIfActive()) return@PageTransformer
    val boxTitle = page.findViewById<FrameLayout>(R.id.boxTitle)
    val descTxt = page.findViewById<TextView>(R.id.txtDesc)
    // Offset is the page's position relative to the current one. Pages a full width or more away
    // are hidden, the current page is opaque, and between those alpha falls linearly, so offset
    // -0.25 gives 1 - 0.25 = 0.75.
    when {
      offset <= -1f -> {
        boxTitle.alpha = 0.0f
        descTxt.alpha = 0.0f
      }
      offset == 0f -> {
        boxTitle.alpha = 1f
        descTxt.alpha = 1f
      }
      offset >= 1f -> {
        boxTitle.alpha = 0f
        descTxt.alpha = 0f
      }
      else -> {
        boxTitle.alpha = 1 - abs(offset)
        descTxt.alpha = 1 - abs(offset)
      }
    }
  }
}
