package app.ads

import android.animation.Animator
import android.view.View
import c3.b_2
import c3.c_2
import com.airbnb.lottie.LottieAnimationView
import com.norvedex.radar.navigation.android2023.ui.home.HomeUIData
import remoteconfig.RemoteConfig

object AnimationUtils {
    @JvmStatic
    fun View.visibilityWithTechniques(techniques: b_2) {
        // Zoom and slide in techniques show the view, the others hide it
        val requestsVisible = techniques == b_2.ZoomIn
                || techniques == b_2.SlideInUp
                || techniques == b_2.SlideInDown
        // INVISIBLE counts as not visible, so a show request still animates the view.
        val isVisible = visibility == View.VISIBLE
        // Only call animated set method when visibility changes
        if (isVisible != requestsVisible) {
            // The technique runs for 200 ms, and visibility is set only when the animation ends.
            val composer = c_2.c(techniques).l(200)
            if (requestsVisible) {
                composer.n { showOnAnimationEnd(this, it) }.o(this)
            } else {
                composer.m { hideOnAnimationEnd(this, it) }.o(this)
            }
        }
    }

    private fun showOnAnimationEnd(view: View, it: Animator) {
        view.visibility = View.VISIBLE
    }

    private fun hideOnAnimationEnd(view: View, it: Animator) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun LottieAnimationView.updateVisibility(homeUIData: HomeUIData) {
        val hideUi = homeUIData.hideUIButtons
        val premiumDesigns = RemoteConfig.getInstance(context).isActive() && ExpertChatHelper.isPremiumPageEnabled(context)
        // Shown only when the UI buttons are not hidden and remote config is active with the
        // premium page enabled.
        visibility = if (!hideUi && premiumDesigns) View.VISIBLE else View.GONE
    }
}
