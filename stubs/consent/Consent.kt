// Stand-in for the consent SDK (UMP): no form is shown; the stored choice (none: not consented) is reported.
package consent

import android.app.Activity
import androidx.fragment.app.FragmentActivity

object ConsentChecker {
    @JvmField var consented = false

    fun observe(appKey: String, callback: (Boolean) -> Unit) = callback(consented)
}

object AdConsent {
    /** Whether the privacy-options entry is required; the SDK decides by region, here it stays false unless set. */
    @JvmField var privacyOptionsRequired = false

    /** Privacy-options dialog of the consent SDK: the given image and a button that closes it. */
    fun showDialog(activity: Activity, force: Boolean, imageRes: Int, buttonRes: Int) {
        val dialog = android.app.Dialog(activity)
        val box = android.widget.LinearLayout(activity).apply { orientation = android.widget.LinearLayout.VERTICAL }
        box.addView(android.widget.ImageView(activity).apply { setImageResource(imageRes) })
        box.addView(android.widget.Button(activity).apply { setBackgroundResource(buttonRes); setOnClickListener { dialog.dismiss() } })
        dialog.setContentView(box)
        dialog.show()
    }

    /** Reports whether the privacy-options entry is required. */
    fun observeConsent(activity: FragmentActivity, callback: (Boolean) -> Unit) = callback(privacyOptionsRequired)
}
