/*
 * Sends text/plain through the system chooser so the user picks the receiving app; the null title
 * keeps the chooser's default.
 */
package tools

import android.content.Context
import android.content.Intent

object ShareHelper {
    fun share(context: Context, text: String) {
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, text)
        context.startActivity(Intent.createChooser(send, null))
    }
}
