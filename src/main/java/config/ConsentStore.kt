/*
 * Reads and writes one consent flag in private shared preferences. The flag is false until it is
 * set.
 */
package config

import android.content.Context

/** The stored ads-consent flag (shared preferences). */
object ConsentStore {
    class Manager private constructor(context: Context) {
        private val prefs = context.applicationContext.getSharedPreferences("consent_store", Context.MODE_PRIVATE)

        fun isConsented(): Boolean = prefs.getBoolean(KEY, false)

        /**
         * apply updates the in-memory value at once and writes to disk in the background.
         */
        fun setConsent(consented: Boolean) = prefs.edit().putBoolean(KEY, consented).apply()

        companion object {
            private const val KEY = "consented"
            fun get(context: Context) = Manager(context)
        }
    }
}
