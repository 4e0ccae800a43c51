/*
 * Sets up an osmdroid MapView and manages what is drawn on it: one shared device-location arrow,
 * icon markers, a route line and a compass. It also drives location permission and GPS checks,
 * reverse geocoding, OSRM routing and offline tile downloads. The object keeps the arrow overlay,
 * the fused location client and the settings-dialog flag for the whole process, so every map view
 * shares them. A caller first runs configureMap, then requestLocationUpdates, and feeds each fix
 * its callback receives to showLocationMarker. Geocoding and routing run on the IO dispatcher and
 * hand their results back on the main dispatcher. release drops the shared arrow so the next view
 * gets its own.
 */
package app.map.helper

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Looper
import android.os.NetworkOnMainThreadException
import android.provider.Settings
import android.util.Log
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.FragmentActivity
import app.dialog.PermissionDialogFragment
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import location.DeviceLocationClient
import com.google.android.gms.location.Priority
import com.norvedex.radar.navigation.android2023.R
import com.norvedex.radar.navigation.android2023.model.LocationInfo
import org.osmdroid.tileprovider.cachemanager.CacheManager
import utils.ActivityStateChecker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.osmdroid.views.overlay.compass.CompassOverlay
import org.osmdroid.views.overlay.compass.InternalCompassOrientationProvider
import org.osmdroid.views.overlay.mylocation.DirectedLocationOverlay
import org.osmdroid.bonuspack.routing.OSRMRoadManager
import org.osmdroid.bonuspack.routing.Road
import org.osmdroid.bonuspack.routing.RoadManager
import org.osmdroid.tileprovider.tilesource.XYTileSource
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.CustomZoomButtonsController
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Polyline
import config.RemoteConfig
import org.osmdroid.config.Configuration
import wb.PermissionHelper
import java.io.IOException
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit

object MapHelper {

    /**
     * Callers set this once the camera has been centered on the user; while it stays false, every
     * accepted fix recenters the map in showLocationMarker.
     */
    var isCentered = false
    /**
     * Shared by getOrCreateClient and startLocationUpdates, so every request uses the same client.
     */
    private var locationClient: FusedLocationProviderClient? = null

    /** Location-settings dialog has been offered at least once in this app run. */
    private var permissionRequested = false
    /**
     * A single overlay reused for every fix; ensureMarker creates it lazily on whichever view asks
     * first.
     */
    private var marker: DirectedLocationOverlay? = null

    fun getMarker() = marker

    // =========================================================

    fun configureMap(view: MapView) {
        // Zoom works only by pinch gestures, because the on-screen buttons are enabled here but
        // hidden a few lines below.
        view.zoomController.setZoomInEnabled(true)
        view.zoomController.setZoomOutEnabled(true)
        view.maxZoomLevel = 19.0
        view.minZoomLevel = 2.0
        view.setMultiTouchControls(true)
        view.zoomController.setVisibility(CustomZoomButtonsController.Visibility.NEVER)

        view.isHorizontalMapRepetitionEnabled = false
        view.isVerticalMapRepetitionEnabled = false
        // With repetition off, these limits stop panning past the world edges: longitude to the
        // tile system's range and latitude to ±85°, near the Web Mercator cutoff.
        view.setScrollableAreaLimitLongitude(
            MapView.getTileSystem().minLongitude,
            MapView.getTileSystem().maxLongitude, 0
        )
        view.setScrollableAreaLimitDouble(
            BoundingBox(
                85.0,
                180.0,
                -85.0,
                -180.0
            )
        )
        view.isTilesScaledToDpi = true

        // The tile URL comes from the remote config key "tile_link", and tiles are 256-pixel PNGs
        // served for zoom 2 to 19, matching the view's zoom limits.
        val customTileSource = XYTileSource(
            "MapQuest", 2, 19, 256, ".png",
            arrayOf(RemoteConfig.getInstance(view.context).getString("tile_link"))
        )
        view.setTileSource(customTileSource)
    }

    fun moveCamera(
        view: MapView,
        lat: Double,
        lon: Double,
        zoom: Double = 11.0,
        showMarker: Boolean = false,
        iconRes: Int = R.drawable.ic_location_marker_l,
    ) {
        // Zoom is applied before the center, and the arrow is created and moved only when
        // showMarker is true. Otherwise the camera moves and any existing arrow stays where it
        // was.
        val startPoint = GeoPoint(lat, lon)
        view.controller.setZoom(zoom)
        view.controller.setCenter(startPoint)
        if (showMarker) {
            ensureMarker(view, iconRes)
            marker?.location = GeoPoint(lat, lon)
        }
    }

    /**
     * The extension form never shows the arrow, because it passes no showMarker value.
     */
    fun MapView.moveCamera(lat: Double, lon: Double, zoom: Double = 11.0) = moveCamera(this, lat, lon, zoom)


    /**
     * Only icon markers and route lines count, so a map holding just the location arrow or the
     * compass is still treated as empty.
     */
    val MapView.isOverlayEmpty: Boolean
        get() = overlays.none { it is Marker || it is Polyline }

    /** Drops every marker and route line. */
    fun MapView.clearOverlays() = removeRouteOverlays(null)


    /**
     * Clearing the shared arrow makes the next ensureMarker build a fresh overlay for whatever
     * view comes next, instead of reusing one attached to this detached view.
     */
    fun release(view: MapView) {
        view.onDetach()
        marker = null
    }

    fun MapView.removeMarkerAt(lat: Double, lng: Double) {
        val view = this
        // Coordinates must match exactly, and only the first matching marker is removed. The view
        // is not invalidated here, so the change appears on the next redraw.
        val markerToRemove = view.overlays.firstOrNull {
            if (it is Marker) it.position.latitude == lat && it.position.longitude == lng
            else false
        }
        if (markerToRemove != null) view.overlays.remove(markerToRemove)
    }

    fun saveMapPreferences(activity: FragmentActivity?) {
        val sp = activity?.getSharedPreferences(
            "map_pref",
            Context.MODE_PRIVATE
        )
        // Writes osmdroid's global configuration into the private "map_pref" preferences of the
        // given activity.
        Configuration.getInstance().save(activity, sp)
    }

    // =========================================================
    // Current location marker
    // =========================================================

    fun showLocationMarker(view: MapView, location: Location): Boolean {
        // The arrow is created before the accuracy check, so it is added to the view even when the
        // first fix is rejected.
        ensureMarker(view)
        // Location.accuracy is a radius in meters, so a fix whose radius is larger than 17 m
        // leaves the arrow and camera untouched and returns false. For example, an accuracy of 25
        // is rejected while 12 is drawn.
        if (location.accuracy > 17) {
            Log.e(
                "Offline_Maps",
                "showMarker: accuracy is too high! , accuracy : ${location.accuracy} / hasAccuracy : ${location.hasAccuracy()}"
            )
            return false
        }

        // The camera jumps to zoom 17 on each accepted fix until isCentered marks the map as
        // centered.
        if (!isCentered) moveCamera(
            view,
            location.latitude,
            location.longitude,
            17.0
        )
        // Position, heading and the accuracy circle, truncated to whole meters, all come from the
        // same fix.
        marker?.location = GeoPoint(location.latitude, location.longitude)
        marker?.setBearing(location.bearing)
        marker?.setAccuracy(location.accuracy.toInt())
        return true
    }

    private fun ensureMarker(view: MapView, iconRes: Int = R.drawable.ic_location_marker_l) {
        // The icon applies only on creation; later calls with a different iconRes do not change an
        // existing arrow.
        if (marker == null) {
            marker = DirectedLocationOverlay(view.context)
            marker?.setShowAccuracy(true)
            marker?.setDirectionArrow(ContextCompat.getDrawable(view.context, iconRes)?.toBitmap())
            view.overlays.add(marker)
        }
    }

    // =========================================================
    // Markers
    // =========================================================

    // Adds the marker only if the same one is not already on the map
    fun MapView.addMarkerOnce(
        lat: Double,
        lng: Double,
        iconRes: Int,
        onMarkerClick: Marker.OnMarkerClickListener? = null,
    ) {
        // The duplicate test needs exact coordinate equality and the same icon resource.
        if (hasMarkerAt(this, lat, lng, iconRes)) return
        // Checked after the duplicate test, so a marker is not added for an activity that
        // ActivityStateChecker reports as invalid.
        if (!ActivityStateChecker.isValid(context)) return
        addMarker(lat, lng, iconRes, onMarkerClick)
    }

    private fun hasMarkerAt(view: MapView, lat: Double, lng: Double, iconRes: Int): Boolean {
        // Drawables loaded from the same resource share one ConstantState, so comparing
        // constantState tells whether an existing marker uses iconRes without comparing bitmaps.
        return view.overlays.any {
            if (it is Marker) {
                val position = it.position
                val icon = it.icon
                position.latitude == lat &&
                        position.longitude == lng &&
                        icon?.constantState == ContextCompat.getDrawable(view.context, iconRes)?.constantState
            } else
                false
        }
    }

    // =========================================================
    // Location permission and updates
    // =========================================================

    fun requestLocationUpdates(
        activity: FragmentActivity?,
        locationListener: LocationCallback,
        onStarted: Runnable?,
    ) {
        val hasPermission = PermissionHelper.isGranted(activity)
        val isGpsReady = isGpsEnabled(activity)

        // Without permission or with GPS off, requestLocation starts updates or offers the
        // location settings.
        when {
            // The direct path is taken only when permission is already granted and the GPS
            // provider is on.
            hasPermission && isGpsReady -> startLocationUpdates(activity, locationListener, onStarted)
            else -> requestLocation(activity, onStarted, locationListener)
        }
    }

    private fun requestLocation(
        activity: FragmentActivity?,
        onStarted: Runnable?,
        callback: LocationCallback,
        showPermissionDialog: Boolean = false
    ) {
        val isGpsReady = isGpsEnabled(activity)
        // GPS being on is enough to go to startLocationUpdates, which shows the permission dialog
        // and requests the permission itself when it is missing.
        if (isGpsReady) {
            return startLocationUpdates(activity, callback, onStarted)
        }
        // The settings dialog is offered once per process. Later calls with GPS off only set the
        // flag again, so onStarted is not run on this path.
        if (!permissionRequested || showPermissionDialog) {
            PermissionDialogFragment.show(activity, allowed = { result ->
                if (result) activity?.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            })
        }
        permissionRequested = true
    }

    /**
     * Returns false when the context is null or the location service is not available.
     */
    fun isGpsEnabled(context: Context?) =
        (context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager?)
            ?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false

    @SuppressLint("MissingPermission")
    private fun startLocationUpdates(
        activity: FragmentActivity?,
        locationListener: LocationCallback,
        onStarted: Runnable?,
    ) {
        // Nothing happens, not even onStarted, when the activity is not valid.
        if (ActivityStateChecker.isValid(activity).not()) return
        PermissionDialogFragment.show(activity, allowed = { result ->
            if (result == true)
                PermissionHelper.requestPermission(activity) {
                    // The client is fetched here, after permission is in place, and stored in the
                    // shared field.
                    locationClient = getOrCreateClient(activity)
                    // The builder's 100 ms argument is overridden by setIntervalMillis, so updates
                    // come about once per second at high accuracy. They are delivered on the main
                    // looper, and the caller's callback runs there.
                    val request = LocationRequest.Builder(100L)
                        .setIntervalMillis(1000L)
                        .setPriority(Priority.PRIORITY_HIGH_ACCURACY)
                        .build()
                    locationClient?.requestLocationUpdates(request, locationListener, Looper.getMainLooper())
                    onStarted?.run()
                }
            else {
                Toast.makeText(activity!!, activity.getString(R.string.permission_error), Toast.LENGTH_LONG)
                    .show()
                // onStarted runs on both the granted and the refused paths, so the caller is
                // notified either way; on the granted path this happens only after
                // requestPermission calls back.
                onStarted?.run()
            }
        })
    }

    // =========================================================
    // Radar points
    // =========================================================
    fun addRadarPoint(view: MapView, lat: Double, lng: Double) {
        // Goes through addMarkerOnce, so a radar point already drawn at the same coordinates with
        // the same icon is not added twice.
        view.addMarkerOnce(lat, lng, R.drawable.ic_radar_point)
    }

    fun MapView.addMarker(
        latitude: Double,
        longitude: Double,
        iconRes: Int,
        onMarkerClick: Marker.OnMarkerClickListener? = null
    ) {
        val geoPoint = GeoPoint(latitude, longitude)
        val view = this
        val marker = Marker(view)
        marker.position = geoPoint
        // A random id gives every marker a distinct identity, even two at the same position.
        marker.id = UUID.randomUUID().toString()
        // The anchor at the bottom center puts the icon's lower tip on the coordinate.
        marker.setAnchor(0.5f, 1f)
        marker.icon = ContextCompat.getDrawable(view.context, iconRes)
        marker.setOnMarkerClickListener(onMarkerClick)
        view.overlays.add(marker)
        view.invalidate()
    }


    // =========================================================
    // Reverse geocoding
    // =========================================================
    fun fetchLocationInfo(
        context: Context?,
        lat: Double,
        lng: Double,
        countTiles: Int = 0,
        onFinish: (LocationInfo) -> Unit,
    ) {
        // The lookup runs on the IO dispatcher, and onFinish is always posted to the main
        // dispatcher. When an IOException or NetworkOnMainThreadException occurs, the error is
        // only logged and onFinish is never called.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val geocoder = Geocoder(context!!, Locale.ENGLISH)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // From API 33 on, the listener form delivers the results asynchronously. Older
                    // versions use the blocking call, whose null result becomes an empty list.
                    geocoder.getFromLocation(lat, lng, 1) { result ->
                        CoroutineScope(Dispatchers.Main).launch {
                            onFinish(toLocationInfo(result, countTiles))
                        }
                    }
                } else {
                    val result: List<Address> =
                        geocoder.getFromLocation(lat, lng, 1) ?: listOf()
                    CoroutineScope(Dispatchers.Main).launch {
                        onFinish(toLocationInfo(result, countTiles))
                    }
                }
            } catch (ioEx: IOException) {
                ioEx.printStackTrace()
                Log.e("Offline_Maps", "getAddress: $ioEx")
            } catch (ex: NetworkOnMainThreadException) {
                ex.printStackTrace()
                Log.e("Offline_Maps", "getAddress: $ex")
            }
        }
    }

    private fun toLocationInfo(
        result: List<Address>,
        countTiles: Int
    ): LocationInfo =
        if (result.isNotEmpty()) {
            // Only the first address is used. Its first address line becomes the subLocality
            // field, and admin area is used as the city.
            val subLocality: String = result.first().getAddressLine(0)
            val locality: String? = result.first().locality
            val city: String? = result.first().adminArea
            val country = result.first().countryName
            // The text "null" produced by a missing part is stripped out. For example,
            // "Springfield, null" becomes "Springfield", and a null locality with city "Ohio"
            // gives ", Ohio".
            val district = "$locality, $city".replace(", null", "").replace("null", "")
            LocationInfo(
                subLocality, district, country, countTiles
            )
        } else {
            // An empty lookup yields the default "Unknown" names with the tile count.
            LocationInfo(mapSize = countTiles)
        }

    // =========================================================
    // Route calculation
    // =========================================================
    fun MapView.calculateWay(
        startLat: Double, startLng: Double,
        endLat: Double, endLng: Double,
        onResult: (road: Road, summary: Pair<String, Long>, status: Int) -> Unit
    ) {
        // The whole routing step, including taking the old line off the map, runs on the IO
        // dispatcher. Only the first Polyline found is removed.
        CoroutineScope(Dispatchers.IO).launch {

            val view = this@calculateWay
            // Remove any existing route line
            view.overlays.firstOrNull { it is Polyline }?.let { view.overlays.remove(it) }

            val startPoint = GeoPoint(startLat, startLng)
            val roadManager: RoadManager = OSRMRoadManager(view.context, "OBP_Tuto/1.0")
            val waypoints = ArrayList<GeoPoint>()
            waypoints.add(startPoint)
            waypoints.add(GeoPoint(endLat, endLng))
            // getRoad makes a blocking network request to the OSRM service with the two waypoints
            // in order, start first. The caller gets the road, its summary and road.mStatus on the
            // main dispatcher.
            val road = roadManager.getRoad(waypoints)

            CoroutineScope(Dispatchers.Main).launch {
                onResult(road, formatRouteSummary(road), road.mStatus)
            }
        }
    }

    fun MapView.calculateRoute(
        startLat: Double, startLng: Double,
        endLat: Double, endLng: Double,
    ) = calculateWay(startLat, startLng, endLat, endLng) { road, _, _ ->
        val roadOverlay = RoadManager.buildRoadOverlay(road, Color.GREEN, 12f)
        overlays.add(roadOverlay)
        invalidate()
    }

    private fun formatRouteSummary(road: Road): Pair<String, Long> {
        val totalTimeAsSec = road.mDuration // Seconds
        // mLength is in kilometers and mDuration in seconds, so the summary pairs a distance text
        // with a count of whole minutes.
        val totalDistance = road.mLength

        val distanceString = if (totalDistance >= 0) {
            (totalDistance.toString().let {
                // The distance text is cut to its first four characters. For example, 12.3456
                // becomes "12.3 km" and 5.0 becomes "5.0 km".
                if (it.length >= 4) it.substring(0, 4) else it
            }) + " km"
        } else {
            (totalDistance * 100).toString().indexOf(",").toString() + " m"
        }

        // Whole minutes, truncated (59 gives 0, 150 gives 2).
        val timeMin = TimeUnit.SECONDS.toMinutes(totalTimeAsSec.toLong())
        return distanceString to timeMin
    }

    // =========================================================
    // Offline area caching
    // =========================================================

    fun MapView.cacheVisibleArea(onFinished: Runnable) {
        val view = this
        try {
            // The corners of the visible box, with the first corner repeated to close the ring,
            // describe the area to download.
            val points = arrayListOf(
                GeoPoint(view.boundingBox.latNorth, view.boundingBox.lonWest),
                GeoPoint(view.boundingBox.latNorth, view.boundingBox.lonEast),
                GeoPoint(view.boundingBox.latSouth, view.boundingBox.lonWest),
                GeoPoint(view.boundingBox.latSouth, view.boundingBox.lonEast),
                GeoPoint(view.boundingBox.latNorth, view.boundingBox.lonWest),
            )
            // Tiles are fetched for every zoom from the view's minimum to its maximum, 2 to 19
            // after configureMap. Only errors thrown while starting the download reach the catch
            // block and the toast below.
            cacheTiles(
                CacheManager(view),
                view,
                points,
                view.minZoomLevel.toInt(),
                view.maxZoomLevel.toInt(),
                onFinished,
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
            Toast.makeText(view.context, R.string.download_error, Toast.LENGTH_SHORT).show()
        }
    }

    private fun cacheTiles(
        downloader: CacheManager, view: MapView,
        box: ArrayList<GeoPoint>, minZoom: Int, maxZoom: Int, onFinished: Runnable,
    ) {
        // The download runs asynchronously. Failures are only logged, progress is ignored, and
        // onFinished runs only when onTaskComplete is called.
        downloader.downloadAreaAsync(view.context, box, minZoom, maxZoom, object : CacheManager.CacheManagerCallback {
            override fun updateProgress(progress: Int, currentZoomLevel: Int, zoomMin: Int, zoomMax: Int) {}
            override fun onTaskFailed(count: Int) {
                Log.e("Offline_Maps", "onTaskFailed: $count")
            }
            override fun setPossibleTilesInArea(total: Int) {}
            override fun downloadStarted() {}
            override fun onTaskComplete() { onFinished.run() }
        })
    }

    fun addCompassOverlay(view: MapView) {
        if (!ActivityStateChecker.isValid(view.context)) return
        val compassOverlay = CompassOverlay(view.context, InternalCompassOrientationProvider(view.context), view)
        // The compass is switched on before it is added, so it draws headings as soon as it
        // appears on the map.
        if (!compassOverlay.isCompassEnabled()) {
            compassOverlay.enableCompass()
            view.overlays.add(compassOverlay)
        }
    }

    fun getOrCreateClient(activity: FragmentActivity?): FusedLocationProviderClient {
        // A new client is made when none exists or the activity is gone, but only for a non-null
        // activity; with no client yet and activity null, the return throws NullPointerException.
        if (locationClient == null || ActivityStateChecker.isValid(activity).not()) {
            if (activity != null)
                locationClient = DeviceLocationClient.create(activity)
        }
        return locationClient!!
    }

    /**
     * The loop walks over a copy of the list because it removes overlays from the live list as it
     * goes. The location arrow and the compass are never removed.
     */
    fun MapView.removeRouteOverlays(point: Pair<Double, Double>? = null) {
        val view = this
        view.overlays.toList().forEach { overlay ->
            // Only markers and route lines are removed; the marker at the given point stays
            if (overlay !is Marker && overlay !is Polyline) return@forEach
            // With a null point, neither coordinate can equal null, so every marker is removed.
            if (overlay is Marker && overlay.position.latitude == point?.first &&
                overlay.position.longitude == point?.second) return@forEach
            view.overlays.remove(overlay)
        }
        view.invalidate()
    }

    fun MapView.resolveLocationInfo(
        latitude: Double, longitude: Double, onLocationReady: (LocationInfo) -> Unit
    ) {
        val view = this
        if (!ActivityStateChecker.isValid(view.context)) return
        // A quarter of the number of tiles that osmdroid computes for the visible box across the
        // view's full zoom range is passed as countTiles. It goes into the LocationInfo that
        // fetchLocationInfo delivers.
        val countTiles = CacheManager(view)
            .possibleTilesInArea(view.boundingBox, view.minZoomLevel.toInt(), view.maxZoomLevel.toInt()) / 4
        fetchLocationInfo(view.context, latitude, longitude, countTiles, onLocationReady)
    }
}
