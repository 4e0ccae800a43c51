/*
 * Writes messages to the Android log under one shared tag unless the caller passes another.
 */
package app.util

import android.util.Log

/** The app's one logger (android.util.Log). */
object Logger {
    private const val TAG = "RadarApp"

    /**
     * log and debug both write at debug level. JvmOverloads gives Java callers a one-argument
     * form.
     */
    @JvmStatic @JvmOverloads fun log(msg: String, tag: String = TAG) { Log.d(tag, msg) }
    @JvmStatic @JvmOverloads fun debug(msg: String, tag: String = TAG) { Log.d(tag, msg) }
    @JvmStatic @JvmOverloads fun info(msg: String, tag: String = TAG) { Log.i(tag, msg) }
    @JvmStatic @JvmOverloads fun warn(msg: String, tag: String = TAG) { Log.w(tag, msg) }
    @JvmStatic @JvmOverloads fun error(msg: String, tag: String = TAG) { Log.e(tag, msg) }
}
