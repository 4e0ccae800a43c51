package app.common

import android.content.Context
import android.os.Handler
import android.os.Looper

/** One main-thread handler for the app. */
object HandlerProvider {
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    fun get(context: Context?): Handler = handler
}
