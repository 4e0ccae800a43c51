package usage

import android.content.Context
import billing.Billing

/** Once the free chats are used up, only premium users may go on. */
class UsageLimiter private constructor(private val context: Context) {
    fun shouldLimit(): Boolean = !Billing.getInstance(context).isPremium

    companion object {
        @JvmStatic
        fun getInstance(context: Context) = UsageLimiter(context)
    }
}
