package app.ads

import android.animation.Animator
import android.view.View
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.airbnb.lottie.LottieAnimationView
import com.norvedex.radar.navigation.android2023.ui.home.HomeUIData
import config.RemoteConfig

object AnimationUtils {
    @JvmStatic
    @JvmName("setVisibilityWithTechniques")
    fun View.visibilityWithTechniques(techniques: Techniques?) {
        if (techniques == null) return
        // Zoom and slide in techniques show the view, the others hide it
        val requestsVisible = techniques == Techniques.ZoomIn
                || techniques == Techniques.SlideInUp
                || techniques == Techniques.SlideInDown
        // INVISIBLE counts as not visible, so a show request still animates the view.
        val isVisible = visibility == View.VISIBLE
        // Only call animated set method when visibility changes
        if (isVisible != requestsVisible) {
            // The technique runs for 200 ms; a shown view is made visible when it starts, a hidden one gone when it ends.
            val composer = YoYo.with(techniques).duration(200)
            if (requestsVisible) {
                composer.onStart { showOnAnimationStart(this, it) }.playOn(this)
            } else {
                composer.onEnd { hideOnAnimationEnd(this, it) }.playOn(this)
            }
        }
    }

    private fun showOnAnimationStart(view: View, animator: Animator) {
        view.visibility = View.VISIBLE
    }

    private fun hideOnAnimationEnd(view: View, animator: Animator) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun LottieAnimationView.updateVisibility(homeUIData: HomeUIData?) {
        val hideUi = homeUIData?.hideUIButtons ?: return
        val premiumDesigns = RemoteConfig.getInstance(context).isActive() && ExpertChatHelper.isPremiumPageEnabled(context)
        // Shown only when the UI buttons are not hidden and remote config is active with the
        // premium page enabled.
        visibility = if (!hideUi && premiumDesigns) View.VISIBLE else View.GONE
    }
}
