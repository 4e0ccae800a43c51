/*
 * Tests the premium offer with Robolectric. open clicks a bottom tab and then its subscription
 * button, idling the main looper after each click, and returns the newest DialogFragment. Unpaid
 * users get PremiumScreen, and the tests check its product rows, selection, continue, restore,
 * close and the offline error. A paid user gets a different detail dialog. Each test resets the
 * paid flag afterwards.
 */
package premium

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import billing.Billing
import com.norvedex.radar.navigation.android2023.R
import com.norvedex.radar.navigation.android2023.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import subscription.SubscriptionHelper
import usage.UsageLimiter
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PremiumScreenTest {
    /**
     * Built lazily, so billing state can be set before the activity is first used, as
     * paidUserGetsThePremiumDetailDialog does.
     */
    private val activity by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }

    @After
    fun tearDown() = Billing.setPaidForTest(false)

    /**
     * Runs main-looper tasks due within 100 ms, such as fragment transactions posted by a click.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun open(tab: Int, button: Int = R.id.btnSubscription): DialogFragment? {
        activity.findViewById<View>(tab).performClick()
        idle()
        activity.findViewById<View>(button).performClick()
        idle()
        // lastOrNull takes the newest dialog fragment, or null when none is added.
        return activity.supportFragmentManager.fragments.lastOrNull { it is DialogFragment } as DialogFragment?
    }

    private fun rows(view: View): List<View> {
        val rv = view.findViewById<RecyclerView>(R.id.rvProducts)
        // Holders exist only after measure and layout, so the list is laid out at 1080 × 2000 px.
        // A row outside that area would have no holder, and the !! below would throw.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 2000)
        return (0 until rv.adapter!!.itemCount).map { rv.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    @Test
    fun settingsOpensThePremiumScreenWhichStaysUnpaid() {
        val screen = open(R.id.navigation_settings) as PremiumScreen
        val view = screen.requireView()
        val rows = rows(view)
        // Each row is read as its title and subtitle joined by one space.
        assertEquals(listOf("\$4.99 Weekly", "\$9.99 Monthly", "\$39.99 Yearly"), rows.map {
            it.findViewById<TextView>(R.id.title).text.toString() + " " + it.findViewById<TextView>(R.id.subtitle).text
        })
        // The first product starts selected. Clicking the third moves the selection, which is read
        // again after a fresh layout.
        assertEquals(listOf(true, false, false), rows.map { it.isSelected })
        rows[2].performClick()
        assertEquals(listOf(false, false, true), rows(view).map { it.isSelected })

        // Nothing is bought here, so continue and restore only show their toasts and isPremium
        // stays false.
        view.findViewById<View>(R.id.btnContinue).performClick()
        assertEquals(activity.getString(R.string.premium_not_completed), ShadowToast.getTextOfLatestToast())
        view.findViewById<View>(R.id.btnRestore).performClick()
        assertEquals(activity.getString(R.string.premium_nothing_to_restore), ShadowToast.getTextOfLatestToast())
        assertFalse(Billing.getInstance(activity).isPremium)

        view.findViewById<View>(R.id.btnClose).performClick()
        idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag(PremiumScreen.TAG))
    }

    @Test
    fun radarButtonOpensThePremiumScreenAndOfflineShowsTheError() {
        val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the product request fails, the toast is shown, loading hides and
        // continue stays disabled.
        shadowOf(cm).setDefaultNetworkActive(false)
        val screen = open(R.id.navigation_radar) as PremiumScreen
        assertEquals("Error performing request.", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, screen.requireView().findViewById<View>(R.id.loading).visibility)
        assertFalse(screen.requireView().findViewById<View>(R.id.btnContinue).isEnabled)
    }

    @Test
    fun paidUserGetsThePremiumDetailDialog() {
        Billing.setPaidForTest(true)
        val dialog = open(R.id.navigation_settings)!!
        // The paid user's dialog is told apart from PremiumScreen by its txtSubscStart view.
        assertTrue(dialog !is PremiumScreen)
        assertNotNull(dialog.requireView().findViewById<View>(R.id.txtSubscStart))
        dialog.requireView().findViewById<View>(R.id.btnClose).performClick()
        idle()
        assertFalse(dialog.isAdded)
    }

    @Test
    fun premiumStateIsReadInOnePlace() {
        // Three checks must agree: billing's flag, the subscription helper and the usage limiter,
        // which stops limiting once the user has paid.
        val states = { listOf(Billing.getInstance(activity).isPremium, SubscriptionHelper.forContext(activity).isSubscribed, !UsageLimiter.getInstance(activity).shouldLimit()) }
        assertEquals(listOf(false, false, false), states())
        Billing.setPaidForTest(true)
        assertEquals(listOf(true, true, true), states())
    }
}
