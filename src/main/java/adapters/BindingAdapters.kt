package adapters

import android.widget.TextView

object BindingAdapters {
    /** Writes the text only when it differs, so a rebind does not reset the cursor or re-run text watchers. */
    @JvmStatic
    fun setText(view: TextView, text: CharSequence?) {
        if (view.text.toString() == (text ?: "").toString()) return
        view.text = text
    }
}
