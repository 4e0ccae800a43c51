package wb

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

/** The location permission: checked, and asked for through the activity's result registry. */
object PermissionHelper {
    private val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    fun isGranted(activity: FragmentActivity?): Boolean = activity != null && permissions.any {
        ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
    }

    /** Runs [onGranted] at once when granted, else after the user grants the request. */
    fun requestPermission(activity: FragmentActivity?, onGranted: () -> Unit) {
        activity ?: return
        if (isGranted(activity)) return onGranted()
        var launcher: ActivityResultLauncher<Array<String>>? = null
        launcher = activity.activityResultRegistry.register(
            "location_permission", ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher?.unregister()
            if (result.values.any { it }) onGranted()
        }
        launcher.launch(permissions)
    }
}
