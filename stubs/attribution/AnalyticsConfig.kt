// Stand-in for the maker's attribution set-up (Adjust app token, app secret and info ids): starts the Adjust stand-in.
package attribution

import android.content.Context
import com.adjust.sdk.Adjust
import com.adjust.sdk.OnAttributionChangedListener

class AnalyticsConfig private constructor() {
    class Builder(private var context: Context) {
        private var appToken = ""
        private var listener: OnAttributionChangedListener? = null

        fun setConfig(appToken: String, secretId: Long, info1: Long, info2: Long, info3: Long, info4: Long,
                      listener: OnAttributionChangedListener?) = apply {
            this.appToken = appToken
            this.listener = listener
        }

        fun setContext(context: Context) = apply { this.context = context }

        fun start() = Adjust.start(appToken, listener)
    }
}
