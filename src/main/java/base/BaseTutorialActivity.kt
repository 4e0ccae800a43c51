/*
 * Base for a tutorial pager. onCreate inflates the subclass binding, colours the content root, and
 * hides the ad and loading views. It then fills the pager from the subclass pages and forwards
 * page changes to onPageChanged. The next button advances one page per tap. On the last page the
 * button disables itself and shows the interstitial, whose callback opens the main activity and
 * finishes this one. Subclasses supply every view and value through the abstract getters.
 */
package base

import adcore.InterstitialManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import com.norvedex.radar.navigation.android2023.R
import config.RemoteConfig
import slides.Slides

/**
 * Tutorial pager: the pages on a ViewPager, the next button walks them, and after the last one the
 * interstitial runs and the main activity opens. Ad slots stay hidden (no native/banner ad here).
 */
abstract class BaseTutorialActivity<B : ViewBinding> : AppCompatActivity() {

    enum class TutorialStyle { Z }

    protected lateinit var binding: B

    /**
     * Fetched through getInstance on every read rather than stored.
     */
    protected val remoteConfig: RemoteConfig get() = RemoteConfig.getInstance(this)

    /** Colour resource of the page titles (not Activity.getTitleColor). */
    @get:ColorRes
    @get:JvmName("tutorialTitleColor")
    protected val titleColor: Int get() = R.color.tutorial_title_color

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflateBinding()
        setContentView(binding.root)
        // getBackgroundColor returns a resource id, so it is resolved to a colour value before
        // being set.
        getContentRoot().setBackgroundColor(ContextCompat.getColor(this, getBackgroundColor()))
        getNativeAdContainer().visibility = View.GONE
        getBannerContainer().visibility = View.GONE
        getLoadingView().visibility = View.GONE
        val pager = getPager()
        pager.adapter = createAdapter(this, getTutorialPages())
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = onPageChanged(position)
        })
        getNextButton().setOnClickListener { next() }
    }

    private fun next() {
        val pager = getPager()
        // A pager without an adapter counts as zero pages, so the first tap goes straight to the
        // interstitial.
        val count = pager.adapter?.count ?: 0
        // For example, with 3 pages, taps on pages 0 and 1 advance the pager, and on page 2 the
        // check fails and the tutorial ends.
        if (pager.currentItem < count - 1) {
            pager.currentItem = pager.currentItem + 1
            return
        }
        // Disabled so repeated taps cannot request the interstitial twice. It is not re-enabled
        // because the activity finishes in the callback.
        getNextButton().isEnabled = false
        getInterstitial().show("tutorial_inters", {
            startActivity(Intent(this, getMainActivityClass()))
            finish()
        }, "tutorial")
    }

    abstract fun onPageChanged(position: Int)
    abstract fun inflateBinding(): B
    abstract fun createAdapter(context: Context, list: List<TutorialData.Item>): BaseTutorialAdapter
    abstract fun getContentRoot(): View
    abstract fun getBannerContainer(): LinearLayout
    abstract fun getTutorialStyle(): TutorialStyle
    abstract fun getNativeAdContainer(): LinearLayout
    abstract fun getPager(): ViewPager
    abstract fun getLoadingView(): View
    abstract fun getNextButton(): TextView
    abstract fun getMainActivityClass(): Class<out AppCompatActivity>
    @ColorRes
    abstract fun getBackgroundColor(): Int
    abstract fun getTutorialPages(): List<Slides.Slide>
    abstract fun getInterstitial(): InterstitialManager
    open fun getProgressParams(): Void? = null
}
