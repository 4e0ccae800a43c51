// Stand-in for osmbonuspack's Road (org.osmdroid.bonuspack.routing, JitPack-only, not served here): the members the app reads.
package org.osmdroid.bonuspack.routing

import org.osmdroid.util.GeoPoint

class Road() {
    /** STATUS_OK, STATUS_INVALID (no road between the points) or STATUS_TECHNICAL_ISSUE (no answer). */
    @JvmField var mStatus = STATUS_INVALID
    /** Length in km. */
    @JvmField var mLength = 0.0
    /** Duration in seconds. */
    @JvmField var mDuration = 0.0
    @JvmField var mRouteHigh = ArrayList<GeoPoint>()

    /** The road when loading failed: the waypoints joined, status technical issue. */
    constructor(waypoints: ArrayList<GeoPoint>) : this() {
        mRouteHigh.addAll(waypoints)
        mStatus = STATUS_TECHNICAL_ISSUE
    }

    companion object {
        const val STATUS_INVALID = -1
        const val STATUS_OK = 0
        const val STATUS_TECHNICAL_ISSUE = 2
    }
}
