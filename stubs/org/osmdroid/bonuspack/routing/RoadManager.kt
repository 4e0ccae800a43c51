// Stand-in for osmbonuspack's RoadManager (org.osmdroid.bonuspack.routing, JitPack-only, not served here).
package org.osmdroid.bonuspack.routing

import org.osmdroid.util.GeoPoint
import org.osmdroid.views.overlay.Polyline

abstract class RoadManager {
    abstract fun getRoad(waypoints: ArrayList<GeoPoint>): Road

    companion object {
        /**
         * A null road throws here, while osmbonuspack's buildRoadOverlay returns an overlay with
         * no points.
         */
        @JvmStatic
        fun buildRoadOverlay(road: Road, color: Int, width: Float): Polyline = Polyline().apply {
            setPoints(road.mRouteHigh)
            outlinePaint.color = color
            outlinePaint.strokeWidth = width
        }
    }
}
