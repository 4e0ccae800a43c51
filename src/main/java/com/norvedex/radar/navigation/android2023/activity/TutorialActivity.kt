/*
 * Configures the shared tutorial screen: three slides, each with image, text and title resources,
 * the light passive background, MainActivity as the screen to open afterwards, and an interstitial
 * gated by the tutorial_inters_enabled key.
 */
package com.norvedex.radar.navigation.android2023.activity

import androidx.appcompat.app.AppCompatActivity
import app.ads.AdManager
import adcore.InterstitialManager
import slides.Slides
import com.norvedex.radar.navigation.android2023.R

class TutorialActivity : app.tutorial.TutorialActivity() {

    /**
     * Returns null, so no progress parameters are supplied.
     */
    override fun getProgressParams(): Void? = null

    override fun getMainActivityClass(): Class<out AppCompatActivity> = MainActivity::class.java

    override fun getBackgroundColor(): Int = R.color.passive_color_light

    override fun getTutorialPages(): List<Slides.Slide> {
        return listOf(
            Slides.Slide(R.drawable.img_tutor_1, R.string.tut_text_1, R.string.tut_title_1),
            Slides.Slide(R.drawable.img_tutor_2, R.string.tut_text_2, R.string.tut_title_2),
            Slides.Slide(R.drawable.img_tutor_3, R.string.tut_text_3, R.string.tut_title_3)
        )
    }

    override fun getInterstitial(): InterstitialManager {
        return AdManager.createInterstitialAd(this, "tutorial_inters_enabled")
    }
}
