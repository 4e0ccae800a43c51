/*
 * Shows one onboarding page chosen by the index passed to newInstance. It reads the index in
 * onCreate, then in onViewCreated fetches the matching PageArguments from the hosting
 * OnboardingActivity and fills the title, the highlighted description, the preview image and the
 * animation.
 */
package com.norvedex.radar.navigation.android2023.activity.onboarding

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import base.BaseFragment
import app.binding.AnimatedInfoBinding
import com.norvedex.radar.navigation.android2023.R

class OnboardingFragment : BaseFragment<AnimatedInfoBinding>(R.layout.fragment_on_boarding) {

  private var pageIndex = 0


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    pageIndex = arguments?.getInt(pageIndexKey, 0) ?: 0
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Requires the host to be OnboardingActivity and the index to be a key in its pages map;
    // otherwise the cast or the !! throws.
    val page: OnboardingActivity.PageArguments = (activity as OnboardingActivity).pages[pageIndex]!!

    val description = getString(page.desc)
    val highlightColor = ContextCompat.getColor(view.context, R.color.onboarding_desc_shadow_color)
    val highlightedText = SpannableString(description)

    // colour everything from the first line break on; without a line break the plain text is shown
    try {
      // indexOf returns -1 when there is no line break, and setSpan rejects that start; for
      // "Fast\nFree" the span runs from 4 to 9.
      highlightedText.setSpan(ForegroundColorSpan(highlightColor), description.indexOf("\n"), description.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
      binding().txtDesc.setText(highlightedText, TextView.BufferType.SPANNABLE)
    } catch (e: IndexOutOfBoundsException) {
      binding().txtDesc.text = description
    }

    binding().txtTitle.setText(page.title)
    binding().animation.setAnimation(page.lottie)
    binding().icon.setImageResource(page.lottiePreview)
    binding().animation.playAnimation()
  }

  companion object {
    const val pageIndexKey = "index"
    /**
     * Stores the index under pageIndexKey, which onCreate reads back, defaulting to 0 when it is
     * absent.
     */
    fun newInstance(pageIndex: Int) = OnboardingFragment().apply {
      arguments = bundleOf(pageIndexKey to pageIndex)
    }
  }
}
