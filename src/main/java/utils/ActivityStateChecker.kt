package utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.ApplicationInfo
import androidx.fragment.app.Fragment

/** The app's one check that a context/activity/fragment can still be used for UI work. */
object ActivityStateChecker {

    /** False for null, or for an activity (possibly wrapped) that is finishing or destroyed. */
    @JvmStatic
    fun isValid(context: Context?): Boolean {
        var c: Context = context ?: return false
        while (c !is Activity && c is ContextWrapper) c = c.baseContext ?: return true
        return c !is Activity || (!c.isFinishing && !c.isDestroyed)
    }

    /** Added, not detached or removing, and hosted by a valid activity. */
    @JvmStatic
    fun isFragmentValid(fragment: Fragment?): Boolean =
        fragment != null && fragment.isAdded && !fragment.isDetached && !fragment.isRemoving && isValid(fragment.activity)

    @JvmStatic
    fun isDebuggable(context: Context): Boolean =
        context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    @JvmStatic
    fun isActivitySame(a: Activity?, b: Activity?): Boolean = a === b

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density).toInt()

    enum class LogMessage(val message: String) {
        NULL_ENABLE_KEY("enable key is null"),
        NULL_ID_KEY("id key is null"),
    }
}

fun Context?.checkIfActive(): Boolean = ActivityStateChecker.isValid(this)
