/*
 * Draws radar points on an osmdroid map and works out the speed limit shown for the radar nearest
 * the user. The map view model's radar list is observed: new radars are drawn once, then the
 * nearest drawn radar's speed is written back to the view model, converted when the user prefers
 * miles. The view also shows or hides the premium and expert animations.
 */
package com.norvedex.radar.navigation.android2023.ui.radar

import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.widget.LinearLayoutCompat
import app.map.BaseMapFragment
import billing.Billing
import com.airbnb.lottie.LottieAnimationView
import com.norvedex.radar.navigation.android2023.R
import com.norvedex.radar.navigation.android2023.activity.MainActivity
import com.norvedex.radar.navigation.android2023.model.Radar
import com.norvedex.radar.navigation.android2023.model.User
import app.binding.RadarMapBinding
import app.ads.ExpertChatHelper
import app.ads.NetworkUtils
import app.map.helper.MapHelper
import org.osmdroid.views.MapView
import kotlin.math.roundToInt

class RadarFragment : BaseMapFragment<RadarMapBinding>(R.layout.fragment_radar) {
    /**
     * These overrides hand the base map fragment this layout's views, read through binding on each
     * access.
     */
    override val connectionButton: ImageView
        get() = binding.internetButton

    override val followButton: ImageView
        get() = binding.navButton

    override val radarAnimation: LottieAnimationView
        get() = binding.subscriptionAnim

    override val zoomInButton: ImageView
        get() = binding.zoomInButton

    override val zoomOutButton: ImageView
        get() = binding.zoomOutButton

    override val mapView: MapView
        get() = binding.mapView

    override val progressBar: ProgressBar
        get() = binding.progressBar

    override val zoomButtons: LinearLayoutCompat
        get() = binding.zoomLayout

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MapHelper.isCentered = false
        // Local to this view, so it starts empty each time the view is created; it stops repeated
        // emissions from adding the same point twice.
        val drawnRadars = ArrayList<Radar>()
        binding.viewModel = mapViewModel
        mapViewModel.radars.observe(viewLifecycleOwner) { radars: List<Radar>? ->
            if (radars != null && radars.isNotEmpty()) {
                for (radar in radars) {
                    // contains relies on Radar's equality to decide whether a radar was already
                    // drawn.
                    if (!drawnRadars.contains(radar)) {
                        MapHelper.addRadarPoint(binding.mapView, radar.lat, radar.lng)
                        // After the loop every radar of a non-empty emission is in drawnRadars, so
                        // minBy never sees an empty list; the search also covers radars drawn from
                        // earlier emissions.
                        drawnRadars.add(radar)
                    }
                }

                // The radar closest to the user's position decides the shown speed
                val nearest = drawnRadars.minBy {
                    val radarLocation = Location(LocationManager.GPS_PROVIDER)
                    radarLocation.latitude = it.lat
                    radarLocation.longitude = it.lng
                    // userLocation is read as latitude first and longitude second, once for each
                    // radar compared.
                    val position = userLocation
                    val currentLocation = Location(LocationManager.GPS_PROVIDER)
                    currentLocation.latitude = position.first
                    currentLocation.longitude = position.second
                    currentLocation.distanceTo(radarLocation)
                }
                // A radar with no speed counts as 0.
                val speedLimit: Int = nearest.speed ?: 0

                // With no user loaded the unit falls back to KM. For miles the converted value
                // goes through roundToInt, so 31.07 becomes 31 and 31.5 becomes 32.
                if ((user?.measurement ?: User.DistanceUnit.KM) == User.DistanceUnit.MILES) {
                    mapViewModel.setSpeedLimit(NetworkUtils.kilometersToMiles(speedLimit.toFloat()).roundToInt())
                } else {
                    mapViewModel.setSpeedLimit(speedLimit)
                }
            }
        }
        // Offered to users without premium while the premium page is enabled.
        binding.subscriptionAnim.visibility =
            if (!Billing.getInstance(view.context).isPremium && ExpertChatHelper.isPremiumPageEnabled(view.context)) View.VISIBLE else View.GONE
        binding.expertAnim.setOnClickListener { onExpertClicked(it) }
        binding.expertAnim.visibility =
            if (ExpertChatHelper.isCountriesEnabled(view.context)) View.VISIBLE else View.GONE
    }

    private fun navigateToExpert() {
        val direction = RadarFragmentDirections.actionRadarFragmentToTravelExpertFragment()
        navigate(R.id.navigation_radar, direction)
    }

    /**
     * The host must be MainActivity, or the cast throws; navigation happens only in the callback
     * given to showInterstitial.
     */
    private fun onExpertClicked(view: View?) {
        (activity as MainActivity).showInterstitial { navigateToExpert() }
    }

}
