// Stand-in for the maker's analytics facade: forwards to the analytics stand-in.
package app.analytics

import android.content.Context
import android.os.Bundle

class AnalyticsProvider private constructor() {
    fun logEvent(event: String, params: Bundle?) = analytics.AnalyticsProvider.log(event, params)

    companion object {
        private val instance = AnalyticsProvider()
        fun get(context: Context?) = instance
    }
}
