/*
 * Provides a base map fragment that connects subclass-supplied osmdroid views and controls to
 * location updates and to the shared map view model. Location updates start through MapHelper when
 * the follow button is tapped or when activityViewModel.locationUpdateRequested turns true. Each
 * fix then moves the marker, toggles the progress bar, converts the speed and stores the new
 * position in mapViewModel. User settings from mapViewModel.userData set zoom button visibility,
 * the compass overlay and the first camera position. MapHelper.isCentered is shared static state:
 * map touches and zoom taps set it, follow taps and lifecycle start clear it, and the follow
 * button shows its inverse.
 */
package app.map

import android.annotation.SuppressLint
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.ads.NetworkUtils
import app.dialog.MessageDialogFragment
import app.map.helper.MapHelper
import app.radar.RadarDetailMapActivity
import utils.ActivityStateChecker
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.norvedex.radar.navigation.android2023.R
import com.norvedex.radar.navigation.android2023.model.User
import org.osmdroid.views.MapView

abstract class BaseMapFragment<T : ViewDataBinding>(layoutId: Int) :
    BaseBindingFragment<T>(layoutId) {
    // ======================== View Components ========================
    // Subclasses override these to provide their own views

    protected open val mapView: MapView? = null

    /**
     * Made visible when MapHelper.showLocationMarker reports failure for the latest fix, and
     * hidden after any fix where it succeeds or no map is present.
     */
    protected open val progressBar: ProgressBar? = null

    protected open val zoomInButton: ImageView? = null

    protected open val zoomOutButton: ImageView? = null

    protected open val zoomButtons: LinearLayoutCompat? = null

    /**
     * Its selected state mirrors the inverse of MapHelper.isCentered, and tapping it starts
     * location updates.
     */
    protected open val followButton: ImageView? = null

    protected open val connectionButton: ImageView? = null

    protected open val radarAnimation: LottieAnimationView? = null

    /**
     * Holds the last settings accepted by the userData observer and is passed to updateSpeed to
     * choose km/h or mph; it stays null until the first accepted emission.
     */
    protected var user: User? = null

    // ======================== Location Callback ========================
    /**
     * Gets the location callback
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            super.onLocationResult(result)

            // Fixes that arrive after the fragment is no longer valid are dropped before any view
            // or view model is touched.
            if (!ActivityStateChecker.isFragmentValid(this@BaseMapFragment)) return

            val newLocation = result.lastLocation ?: return

            // Read before showLocationMarker moves the marker, so this is the previous marker
            // position, or (0, 0) when there is no marker yet.
            val currentLocation: Pair<Double, Double> = userLocation

            val location =
                Location(LocationManager.GPS_PROVIDER)
            location.setLatitude(currentLocation.first)
            location.setLongitude(currentLocation.second)

            val distance: Float = location.distanceTo(newLocation)
            // Distance is in metres, and the reported speed counts only after more than 2 m of
            // movement. Example: a marker 1.5 m from the new fix gives speed 0 even if the fix
            // reports 0.8 m/s. With no marker, the distance from (0, 0) is large, so the fix's own
            // speed is used.
            val userSpeed = if (distance > 2) newLocation.getSpeed() else 0f
            followButton?.isSelected = !MapHelper.isCentered
            Log.d("Offline_Maps", "onLocationChanged: distance : $distance / speed : $userSpeed")

            val map = mapView
            // A false result from showLocationMarker counts as an error; with no map, nothing is
            // drawn and no error is shown.
            val errorOccurred = if (map != null) !MapHelper.showLocationMarker(map, newLocation) else false

            progressBar?.visibility = if (errorOccurred) View.VISIBLE else View.GONE

            // Speed is updated before setUserLocation, which also marks the location ready for the
            // userData observer.
            mapViewModel.updateSpeed(userSpeed, user)
            mapViewModel.setUserLocation(
                newLocation.latitude,
                newLocation.longitude
            )
        }
    }

    // ======================== User Interaction Handlers ========================
    /**
     * Handles touch events on the map view
     */
    private fun onMapTouch(v: View, event: MotionEvent): Boolean {
        // Any down, move or up event sets isCentered to true, and other actions such as cancel set
        // it to false. Returning false leaves the gesture to the map itself.
        MapHelper.isCentered = event.getAction() == MotionEvent.ACTION_DOWN
                || event.getAction() == MotionEvent.ACTION_MOVE
                || event.getAction() == MotionEvent.ACTION_UP

        return false
    }

    /**
     * Handles navigation button click
     */
    private fun onNavigationClick(view: View) {
        // Clearing isCentered makes the next fix keep the follow button selected, because the
        // callback sets it to the inverse.
        MapHelper.isCentered = false
        view.isSelected = true
        requestLocationUpdates()

        Firebase.analytics.logEvent("btn_navigation_click", null)
    }

    /**
     * Handles zoom in button click
     */
    private fun onZoomInClick(view: View) {
        mapView?.controller?.zoomIn()
        // Zooming sets isCentered, so the next fix deselects the follow button.
        MapHelper.isCentered = true

        Firebase.analytics.logEvent("btn_zoom_in_click", null)
    }

    /**
     * Handles zoom out button click
     */
    private fun onZoomOutClick(view: View) {
        mapView?.controller?.zoomOut()
        MapHelper.isCentered = true

        Firebase.analytics.logEvent("btn_zoom_out_click", null)
    }

    /**
     * Handles connection button click
     */
    private fun onConnectionClick(rootView: View, view: View) {
        // The connection state is refreshed on every tap, and the message dialog is shown whether
        // or not a network is available.
        connectionButton?.isSelected = NetworkUtils.isNetworkAvailable(rootView.context)

        MessageDialogFragment.show(
            activity,
            this.getString(R.string.connection_desc)
        )
    }

    /**
     * Handles radar animation click
     */
    private fun onRadarClick(view: View) {
        val currentNavDest = findNavController().currentDestination
        // The screen is "home" only when the current destination is navigation_home; a null
        // destination or any other destination gives "radar".
        val currentScreen =
            if (currentNavDest != null && currentNavDest.id == R.id.navigation_home) "home" else "radar"

        RadarDetailMapActivity.start(activity, currentScreen)
    }

    // ======================== Location Management ========================
    /**
     * Requests location updates from the service
     */
    private fun requestLocationUpdates() {
        // The marker position is captured before updates are requested, so moveToUserLocation
        // works with the position known at request time.
        val targetLocation: Pair<Double, Double> = userLocation

        MapHelper.requestLocationUpdates(activity, locationCallback) {
            moveToUserLocation(targetLocation)
        }
    }

    /**
     * Moves camera to user's current location, or waits for the first known location
     */
    private fun moveToUserLocation(targetLocation: Pair<Double, Double>) {
        // Only runs when both coordinates are non-zero. The (0, 0) returned when there is no
        // marker falls through to waiting.
        if (targetLocation.first != 0.0 && targetLocation.second != 0.0) {
            // This view check and the zoom level of 17.0 are shared with the waiting branch; only
            // the last moveCamera argument differs, true here and false there.
            if (!ActivityStateChecker.isValid(view?.context)) return

            mapView?.let { map ->
                MapHelper.moveCamera(
                    map,
                    targetLocation.first,
                    targetLocation.second,
                    17.0,
                    true
                )
            }
        } else {
            // The repository decides when the callback runs, so the view is checked again inside
            // it before the camera moves.
            mapViewModel.whenReady { location: Pair<Double, Double> ->
                if (!ActivityStateChecker.isValid(view?.context)) return@whenReady

                mapView?.let { map ->
                    MapHelper.moveCamera(
                        map,
                        location.first,
                        location.second,
                        17.0,
                        false
                    )
                }
            }
        }
    }

    /**
     * Gets current user location from helper
     */
    protected val userLocation: Pair<Double, Double>
        get() {
            // (0, 0) serves as the unknown-location value, returned when there is no marker or the
            // marker has no location; callers treat a zero coordinate as unknown.
            val marker = MapHelper.getMarker() ?: return Pair(0.0, 0.0)

            val geoPoint = marker.location ?: return Pair(0.0, 0.0)

            return Pair(
                geoPoint.latitude,
                geoPoint.longitude
            )
        }

    // ======================== Lifecycle Methods ========================
    override fun onDestroyView() {
        mapView?.let { map ->
            MapHelper.release(map)
        }

        val client = MapHelper.getOrCreateClient(activity)
        // Removing the callback stops onLocationResult from running for this fragment after its
        // view is destroyed.
        client.removeLocationUpdates(locationCallback)

        super.onDestroyView()
    }


    override fun onResume() {
        super.onResume()
        mapView?.onResume()
        // Connection state is re-read on every resume, because network availability can change
        // while the fragment is paused.
        connectionButton?.isSelected = NetworkUtils.isNetworkAvailable(view?.context)

    }

    override fun onStart() {
        super.onStart()
        mapView?.let { MapHelper.configureMap(it) }
        MapHelper.saveMapPreferences(activity)
        // Each start reconfigures the map, saves map preferences and clears isCentered before the
        // location request observer is attached again.
        MapHelper.isCentered = false

        // Tied to the view lifecycle, so the observer is removed with the view; the one from an
        // earlier start is dropped, so each true value requests updates once.
        activityViewModel.locationUpdateRequested.removeObservers(viewLifecycleOwner)
        activityViewModel.locationUpdateRequested.observe(
            viewLifecycleOwner, Observer { hasToShow: Boolean ->
                if (hasToShow) {
                    requestLocationUpdates()
                }
            })
    }

    // ======================== View Lifecycle ========================
    /**
     * Called after view is created
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MapHelper.isCentered = false
        // With isCentered cleared, the follow button starts out selected.
        followButton?.isSelected = !MapHelper.isCentered

        mapView?.setOnTouchListener { v: View, event: MotionEvent -> this.onMapTouch(v, event) }

        mapViewModel.userData
            .observe(viewLifecycleOwner, Observer { user: User? ->
                if (user == null) return@Observer

                // After setUserLocation marks a location ready, the next non-null emission only
                // clears that flag and is otherwise ignored, so settings and camera are not
                // reapplied for it.
                if (mapViewModel.isLocationReady()) {
                    mapViewModel.setLocationReady(false)
                    return@Observer
                }

                this.user = user

                zoomButtons?.visibility =
                    if (user.zoomButtonsEnabled) View.VISIBLE else View.GONE


                // The compass overlay is only added when compass calibration is enabled.
                if (user.compassCalibrationEnabled) {
                    mapView?.let { map ->
                        MapHelper.addCompassOverlay(
                            map
                        )
                    }
                }

                // Coordinates passed in the arguments take priority over the last known ones
                val latitude =
                    if (arguments != null) requireArguments().getFloat("latitude", 0f)
                        .toDouble() else 0.0
                // Both argument coordinates are stored as floats, and a zero in either one means
                // the arguments carry no position. Example: latitude 0 with longitude 12.5 falls
                // through to the last-known branch.
                val longitude =
                    if (arguments != null) requireArguments().getFloat("longitude", 0f)
                        .toDouble() else 0.0

                // A position from the arguments uses moveCamera's shorter overload, without the
                // zoom level or flag passed elsewhere.
                if (latitude != 0.0 && longitude != 0.0) {
                    mapView?.let { map ->
                        MapHelper.moveCamera(map, latitude, longitude)
                    }
                } else if (!MapHelper.isCentered &&
                    user.lastKnownLongitude != 0.0 &&
                    user.lastKnownLatitude != 0.0
                ) {
                    // The last known location is used only while isCentered is false and both
                    // stored coordinates are non-zero.
                    mapView?.let { map ->
                        MapHelper.moveCamera(
                            map,
                            user.lastKnownLatitude,
                            user.lastKnownLongitude,
                            17.0,
                            true
                        )
                    }
                }
            })

        // Button click listeners
        followButton?.setOnClickListener { this.onNavigationClick(it) }
        zoomInButton?.setOnClickListener { this.onZoomInClick(it) }
        zoomOutButton?.setOnClickListener { this.onZoomOutClick(it) }
        // The fragment's root view is passed along, so the handler reads network availability from
        // the root's context.
        connectionButton?.setOnClickListener { onConnectionClick(view, it) }
        radarAnimation?.setOnClickListener { this.onRadarClick(it) }

    }
}
