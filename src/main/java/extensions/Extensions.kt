/*
 * Extension shortcuts that pass a context or a fragment to ActivityStateChecker for its validity
 * check.
 */
package extensions

import android.content.Context
import androidx.fragment.app.Fragment
import utils.ActivityStateChecker

fun Context?.isContextValid(): Boolean = ActivityStateChecker.isValid(this)

val Fragment.isFragmentValid: Boolean
    get() = ActivityStateChecker.isFragmentValid(this)
