package tools

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.norvedex.radar.navigation.android2023.R

/** The open-source licences of the map data and libraries the app ships with. */
object LicencesDialog {
    fun show(activity: Activity) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.settings_licences)
            .setMessage(R.string.licences_text)
            .setPositiveButton(R.string.licences_ok, null)
            .show()
    }
}
