package app.core

import android.app.Application

/** The running application, set by MapApp at start. */
object AppCore {
    lateinit var instance: Application
}
