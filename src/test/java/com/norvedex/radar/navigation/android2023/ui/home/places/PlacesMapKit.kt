/*
 * Drives the home map in Robolectric tests. openHome starts the home screen for a user whose last
 * known position is timesSquare. showArea sets the zoom and centre on that fragment's map, then
 * calls HomeKit's settle. markersAt, tap, listIn and tapRow let a test find marker overlays and
 * list rows and fire their click listeners directly. Tests call openHome first and then showArea,
 * so later searches use the chosen zoom and centre.
 */
package com.norvedex.radar.navigation.android2023.ui.home.places

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norvedex.radar.navigation.android2023.activity.MainActivity
import com.norvedex.radar.navigation.android2023.model.User
import com.norvedex.radar.navigation.android2023.ui.home.HomeFragment
import com.norvedex.radar.navigation.android2023.ui.home.HomeKit
import com.norvedex.radar.navigation.android2023.ui.home.HomeKit.settle
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker

/** The home map of a user last seen at Times Square, where the stub's poi.tsv has its places. */
object PlacesMapKit {
    /**
     * Serves as both the user's last known position in openHome and the default centre of
     * showArea, so a plain showArea() looks at where the user was placed.
     */
    val timesSquare = GeoPoint(40.7575, -73.9862)

    fun openHome(): Pair<MainActivity, HomeFragment> =
        HomeKit.openHome(User(lastKnownLatitude = timesSquare.latitude, lastKnownLongitude = timesSquare.longitude))

    /**
     * Zoom is set before the centre, then settle runs. The same MapView is returned so callers can
     * read its overlays. PlacesNearYouTest gets its zoom error at 16.0, so the default 17.0 is a
     * level at which searches are expected to run.
     */
    fun HomeFragment.showArea(zoom: Double = 17.0, center: GeoPoint = timesSquare): MapView = binding.map.apply {
        controller.setZoom(zoom)
        controller.setCenter(center)
        settle()
    }

    /**
     * Compares with exact Double equality. A point matches only if it has the very values the
     * marker holds, so 40.758 to -73.9855 does not match 40.75800001. Overlays that are not
     * Markers are skipped.
     */
    fun MapView.markersAt(vararg points: Pair<Double, Double>): List<Marker> =
        overlays.filterIsInstance<Marker>().filter { (it.position.latitude to it.position.longitude) in points }

    /**
     * Reads Marker's private mOnMarkerClickListener by reflection and calls it directly, so the
     * listener the app set runs without a touch event. The listener's result is returned. The cast
     * throws if no listener was set.
     */
    fun Marker.tap(map: MapView): Boolean = Marker::class.java.getDeclaredField("mOnMarkerClickListener")
        .run { isAccessible = true; (get(this@tap) as Marker.OnMarkerClickListener).onMarkerClick(this@tap, map) }

    /** The list in [root] whose adapter is an [A]. */
    inline fun <reified A : RecyclerView.Adapter<*>> listIn(root: View): RecyclerView =
        find(root) { it is RecyclerView && it.adapter is A } as RecyclerView

    /** Binds row [position] through the list's own adapter and taps it. */
    @Suppress("UNCHECKED_CAST")
    fun RecyclerView.tapRow(position: Int): View {
        // The cast lets the adapter's create and bind calls take a plain ViewHolder. The holder is
        // new and never attached to this RecyclerView, so the click reaches only listeners the
        // adapter set while binding.
        val a = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val holder = a.createViewHolder(this, a.getItemViewType(position))
        a.bindViewHolder(holder, position)
        holder.itemView.performClick()
        return holder.itemView
    }

    /**
     * Searches depth-first in pre-order: the view itself is tested, then each child in index
     * order, and the first match wins. A non-group view that fails gives null, and listIn's cast
     * then throws.
     */
    fun find(v: View, ok: (View) -> Boolean): View? =
        if (ok(v)) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), ok) } }
}
