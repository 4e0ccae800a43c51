/*
 * Sets up a tutorial screen on top of BaseTutorialActivity, supplying its views from
 * TutorialDialogBinding and a TutorialPagerAdapter for the pages. onCreate places the button row
 * using a remote config value, sizes the progress bar to the page count and colors it.
 * updateProgressBar then styles the next button from remote config. onPageChanged keeps the bar in
 * step with the pager.
 */
package app.tutorial

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import base.BaseTutorialActivity
import base.TutorialData
import app.binding2.TutorialDialogBinding
import com.norvedex.radar.navigation.android2023.R
import util.DrawableUtils
import app.util.Logger

abstract class TutorialActivity : BaseTutorialActivity<TutorialDialogBinding>() {

    /**
     * Determines if the viewpager supports swipe gesture.
     * Default value - yes.
     */
    protected open val isSwipeEnabled = true

    /**
     * Holds color resource ids for the progress bar; an endColor left at its default is replaced
     * by titleColor when the bar is painted.
     */
    open val progressParams = ProgressParams()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // "right" gives END and "left" gives START; "middle", an empty value or any other text all
        // give CENTER.
        val position = remoteConfig.getString("tutor_buton_position")
        val gravity = when (position) {
            "right" -> Gravity.END
            "left" -> Gravity.START
            "middle" -> Gravity.CENTER
            else -> Gravity.CENTER
        }

        (binding.buttonLayout.layoutParams as LinearLayout.LayoutParams).gravity = gravity

        // The page count becomes the range, so progress counts pages from 1; with no adapter the
        // bar assumes two pages, so progress 1 fills half.
        binding.progressBar.max = binding.pager.adapter?.count ?: 2
        binding.progressBar.progress = 1
        updateProgressBar()
        binding.pager.swipeEnabled = isSwipeEnabled
    }

    override fun onPageChanged(position: Int) {
        // Pager positions start at 0, so position 2 shows progress 3.
        binding.progressBar.progress = position + 1
    }

    override fun inflateBinding() = TutorialDialogBinding.inflate(layoutInflater)

    override fun createAdapter(context: Context, list: List<TutorialData.Item>)
            = TutorialPagerAdapter(context, list, titleColor)

    override fun getContentRoot(): View = binding.rootInside

    override fun getBannerContainer(): LinearLayout = binding.bottomBanner

    override fun getTutorialStyle() = BaseTutorialActivity.TutorialStyle.Z

    override fun getNativeAdContainer(): LinearLayout = binding.nativeLarge

    override fun getPager(): ViewPager = binding.pager

    override fun getLoadingView(): View = binding.loadingAnimation

    private fun updateNextButton() {
        val nextColor = remoteConfig.getString("tutorial_button_color")
        // An empty remote value keeps the resource color. A value such as "#FF0000" is parsed and
        // applied, and text that Color.parseColor rejects is logged and falls back to the
        // resource.
        if (nextColor.isEmpty()) {
            binding.nextBtn.setTextColor(ContextCompat.getColor(this, R.color.tutorial_next_color))
        } else {
            try {
                val color = Color.parseColor(nextColor)
                binding.nextBtn.setTextColor(color)
            } catch (e: IllegalArgumentException) {
                Logger.log("unknown color from remote")
                binding.nextBtn.setTextColor(ContextCompat.getColor(this, R.color.tutorial_next_color))
            }
        }

        // The arrow takes the same branch as the text color, parsing the remote value a second
        // time.
        val arrowDrawable = if (nextColor.isEmpty()) {
            DrawableUtils.tintedDrawable(
                this,
                R.drawable.zugar_ic_right_tuts,
                R.color.tutorial_next_color
            )
        } else {
            try {
                val color = Color.parseColor(nextColor)
                DrawableUtils.tintedDrawable(this, R.drawable.zugar_ic_right_tuts, color)
            } catch (e: IllegalArgumentException) {
                DrawableUtils.tintedDrawable(
                    this,
                    R.drawable.zugar_ic_right_tuts,
                    R.color.tutorial_next_color
                )
            }
        }
        binding.nextBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(
            null,
            null,
            arrowDrawable,
            null
        )
    }

    override fun getNextButton(): TextView = binding.nextBtn

    private fun updateProgressBar() {
        val progressBar = binding.progressBar
        // Expects a layer list with a GradientDrawable track at layer 0 and the fill at layer 1;
        // any other drawable makes these casts throw ClassCastException.
        val progressDrawable = progressBar.progressDrawable as LayerDrawable
        val backgroundLayer = (progressDrawable.getDrawable(0) as GradientDrawable)
        // An endColor other than the default resource is used as given; at the default, the fill
        // ends in titleColor instead.
        val endColor = if (progressParams.endColor != R.color.z_tutorial_progress_end) {
            ContextCompat.getColor(this, progressParams.endColor)
        } else {
            ContextCompat.getColor(this, titleColor)
        }
        val startColor = ContextCompat.getColor(this, progressParams.startColor)

        val progressLayer = progressDrawable.getDrawable(1)
        // From API 23 the fill is a ClipDrawable around a gradient running from startColor to
        // endColor; older versions tint the whole fill with endColor alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val clipped = (progressLayer as ClipDrawable).drawable
            (clipped as GradientDrawable).colors = intArrayOf(startColor, endColor)
        } else {
            progressLayer.setColorFilter(endColor, PorterDuff.Mode.SRC_IN)
        }

        backgroundLayer.setColor(ContextCompat.getColor(this, progressParams.bgColor))

        progressBar.progressDrawable = progressDrawable

        // updateNextButton is private and reached only from here.
        updateNextButton()
    }

    /**
     * Fields are resource ids resolved through ContextCompat.getColor; the track and the fill
     * start share one default resource.
     */
    data class ProgressParams(
        val bgColor: Int = R.color.z_tutorial_progress_start,
        val startColor: Int = R.color.z_tutorial_progress_start,
        val endColor: Int = R.color.z_tutorial_progress_end,
    )

}
