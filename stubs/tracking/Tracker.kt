// Stand-in for the maker's event tracker (analytics): forwards to the analytics stand-in.
package tracking

import analytics.AnalyticsProvider
import android.os.Bundle

class Tracker private constructor(private val provider: AnalyticsProvider) {
    fun log(event: String, params: Bundle?) = provider.log(event, params)

    companion object {
        fun get(provider: AnalyticsProvider) = Tracker(provider)
    }
}
