// Stand-in for osmbonuspack's OSRMRoadManager (JitPack-only, not served here): asks an OSRM-style route service
// (the local stub server at config.ApiConfig's base URL) and builds the Road from its answer.
package org.osmdroid.bonuspack.routing

import android.content.Context
import com.google.gson.JsonParser
import config.ApiConfig
import org.osmdroid.util.GeoPoint
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale

class OSRMRoadManager(@Suppress("UNUSED_PARAMETER") context: Context, private val userAgent: String) : RoadManager() {
    override fun getRoad(waypoints: ArrayList<GeoPoint>): Road {
        val coords = waypoints.joinToString(";") { String.format(Locale.US, "%.10f,%.10f", it.longitude, it.latitude) }
        // Always driving here; the library can switch to bike or foot routes with setMean.
        val url = ApiConfig.getBaseUrl() + "route/v1/driving/" + coords + "?alternatives=false&overview=full&geometries=geojson"
        val json = try {
            val conn = URL(url).openConnection() as HttpURLConnection
            conn.setRequestProperty("User-Agent", userAgent)
            conn.connectTimeout = 10000
            conn.readTimeout = 10000
            (if (conn.responseCode < 400) conn.inputStream else conn.errorStream).bufferedReader().use { it.readText() }
        } catch (e: Exception) {
            return Road(waypoints)
        }
        val answer = try { JsonParser.parseString(json).asJsonObject } catch (e: Exception) { return Road(waypoints) }
        when (answer.get("code")?.asString) {
            "Ok" -> Unit
            "NoRoute" -> return Road(waypoints).apply { mStatus = Road.STATUS_INVALID }
            else -> return Road(waypoints)
        }
        val route = answer.getAsJsonArray("routes")[0].asJsonObject
        // Only length, duration and geometry are set; the library's road also holds
        // turn-instruction nodes, legs and a bounding box.
        return Road().apply {
            mLength = route.get("distance").asDouble / 1000.0
            mDuration = route.get("duration").asDouble
            route.getAsJsonObject("geometry").getAsJsonArray("coordinates").forEach {
                val p = it.asJsonArray
                mRouteHigh.add(GeoPoint(p[1].asDouble, p[0].asDouble))
            }
            mStatus = Road.STATUS_OK
        }
    }
}
