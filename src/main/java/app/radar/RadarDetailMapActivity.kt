package app.radar

import androidx.fragment.app.FragmentActivity
import premium.PremiumScreen

/** Entry of the radar/premium button on the map screens: the premium screen, tagged with the screen it came from. */
object RadarDetailMapActivity {
    @JvmStatic
    fun start(activity: FragmentActivity?, screen: String) = PremiumScreen.show(activity, screen)
}
