/*
 * Shows a star-rating dialog on a call-count schedule kept in the rate_dialog preferences, and
 * reports the outcome through a RateListener. setBackground, setColor and setCallback configure
 * one instance before show, which decides whether showDialog runs. When the dialog is shown, its
 * dismiss listener is the one place that reports, using the rating captured when Rate now was
 * tapped. Once any non-zero rating is submitted, the rated flag stops show from opening the dialog
 * again.
 */
package ratedialog

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.binding2.RateDialogBinding
import ratelistener.RateListener
import utils.ActivityStateChecker

/**
 * Star-rating dialog. [show] counts the calls per key and shows the dialog on call [firstAt], then every
 * [every] calls, until the user has rated. 4 or 5 stars open the store page and count as positive; fewer
 * stars, or "maybe later", as negative. When the dialog is not shown, the listener gets a positive call.
 */
class RateDialog {
    @DrawableRes private var background = 0
    @ColorRes private var color = 0
    private var listener: RateListener? = null

    fun setBackground(@DrawableRes res: Int) = apply { background = res }
    fun setColor(@ColorRes res: Int) = apply { color = res }
    fun setCallback(listener: RateListener) = apply { this.listener = listener }

    fun show(activity: FragmentActivity, key: String, firstAt: Int, every: Int) {
        val prefs = prefs(activity)
        // The count is saved before any check, so every call advances it, even after the user has
        // rated.
        val count = prefs.getInt(key, 0) + 1
        prefs.edit().putInt(key, count).apply()
        // With firstAt 3 and every 5, counts 3, 8 and 13 are due and 4 is not; with every 0, only
        // count 3 is due.
        val due = count == firstAt || (count > firstAt && every > 0 && (count - firstAt) % every == 0)
        if (due && !prefs.getBoolean(KEY_RATED, false) && ActivityStateChecker.isValid(activity)) showDialog(activity)
        else listener?.onRated(0f, true)
    }

    /**
     * Skips both the counting and the rated flag; RateDialogBuilder calls it directly when forced.
     */
    internal fun showDialog(activity: FragmentActivity) {
        val binding = RateDialogBinding.inflate(activity.layoutInflater, null, false)
        val dialog = Dialog(activity)
        dialog.setContentView(binding.root)
        // A transparent window background lets the layout's own background image reach the edges.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Zero means unset and keeps the layout's default image and button colour.
        if (background != 0) binding.mainBgImage.setImageResource(background)
        if (color != 0) binding.rateNowBtn.setBackgroundColor(ContextCompat.getColor(activity, color))
        var result: Pair<Float, Boolean>? = null
        // Back, outside taps, Maybe later and both rating paths all end here; with no rating
        // taken, it reports 0 and false.
        dialog.setOnDismissListener { listener?.onRated(result?.first ?: 0f, result?.second ?: false) }
        binding.maybeLaterBtn.setOnClickListener { dialog.dismiss() }
        binding.rateNowBtn.setOnClickListener {
            val rating = binding.rateBar.rating
            // A tap with zero stars is ignored, and the dialog stays open.
            if (rating <= 0f) return@setOnClickListener
            prefs(activity).edit().putBoolean(KEY_RATED, true).apply()
            // For example, 3.5 stars is negative and 4 is positive.
            val positive = rating >= 4f
            result = rating to positive
            if (positive) {
                openStore(activity)
                dialog.dismiss()
            } else {
                // A low rating swaps in the thanks view, and the dialog stays open until that view
                // is tapped.
                binding.mainLayout.visibility = View.INVISIBLE
                binding.thanksLayout.root.visibility = View.VISIBLE
                binding.thanksLayout.root.setOnClickListener { dialog.dismiss() }
            }
        }
        dialog.show()
    }

    private fun openStore(context: Context) {
        val uri = Uri.parse("market://details?id=${context.packageName}")
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
            context.startActivity(Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}")))
        }
    }

    private fun prefs(context: Context) = context.getSharedPreferences("rate_dialog", Context.MODE_PRIVATE)

    companion object {
        private const val KEY_RATED = "rated"
    }
}
