/*
 * Holds map screen state: the latest location, converted speed, speed limit, location info and the
 * user record read from PlaceRepository. Each setUserLocation call pushes a coordinate pair, which
 * switchMap turns into a new repository query for nearby radars, exposed as radars. The same call
 * stores the location through the repository and raises locationReady, which the map fragment's
 * userData observer clears. Settings changes and history deletions go straight to the repository
 * without any local state.
 */
package app.map

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.ads.NetworkUtils
import com.norvedex.radar.navigation.android2023.helper.PlaceRepository
import com.norvedex.radar.navigation.android2023.model.CountryData
import com.norvedex.radar.navigation.android2023.model.LocationInfo
import com.norvedex.radar.navigation.android2023.model.Maps
import com.norvedex.radar.navigation.android2023.model.Radar
import com.norvedex.radar.navigation.android2023.model.User

class MapViewModel(app: Application) : AndroidViewModel(app) {

    // ======================== Initialization & Configuration ========================

    /**
     * Database helper for data operations
     */
    private val helper: PlaceRepository by lazy { PlaceRepository.getInstance(app) }

    // ======================== Data Models ========================
    private var locationReady = false

    private val locationInfoData = MutableLiveData<LocationInfo>()

    /**
     * Reading helper here creates the lazy repository during construction.
     */
    val userData: LiveData<User> = helper.user()

    /**
     * Holds speed already converted to km/h or mph, never raw metres per second.
     */
    private val speedData = MutableLiveData<Float>()

    /** A true value asks the map screens to start location updates again. */
    val locationUpdateRequested = MutableLiveData(false)

    // ======================== Event Handlers ========================
    /**
     * LiveData for user location (latitude, longitude)
     */
    private val userLocationLiveData = MutableLiveData<Pair<Double, Double>>()

    /**
     * LiveData for the nearest radar's speed limit
     */
    val speedLimitData = MutableLiveData<Int>()

    // The live data transformed into radars live data based on the user location
    private val radarsData: LiveData<List<Radar>> =
        userLocationLiveData.switchMap { userLocation: Pair<Double, Double> ->
            this.getRadarsNear(
                userLocation.first,
                userLocation.second
            )
        }

    fun setUserLocation(latitude: Double, longitude: Double) {
        // setValue must be called on the main thread; it replaces the pair that switchMap listens
        // to.
        this.userLocationLiveData.setValue(
            Pair(latitude, longitude)
        )

        updateHelperLocation(latitude, longitude)

        // Set only after the location has been pushed and stored.
        this.locationReady = true
    }

    fun updateSpeed(speed: Float, user: User?) {
        // Only an explicit KM unit gives km/h; a null user or any other unit falls back to mph.
        val finalSpeed: Double = if (user?.measurement == User.DistanceUnit.KM)
            NetworkUtils.metersPerSecondToKmh(speed)
        else
            NetworkUtils.metersPerSecondToMph(speed)

        speedData.setValue(finalSpeed.toFloat())
    }

    fun setMeasurement(measurement: User.DistanceUnit) {
        helper.updateMeasureSetting(measurement)
    }

    fun setFollowing(following: Boolean) {
        helper.updateZoomSetting(following)
    }

    fun whenReady(onReady: (Pair<Double, Double>) -> Unit) {
        // The callback receives a latitude/longitude pair, and the repository decides when it
        // runs.
        helper.checkUserLocation(onReady)
    }

    fun deleteCountries(deleteList: List<CountryData>) {
        helper.deleteCountryFromHistory(deleteList)
    }

    fun deleteMaps(deleteList: List<Maps>) {
        helper.deleteMapsFromHistory(deleteList)
    }

    val locationInfo: MutableLiveData<LocationInfo>
        // ======================== Data Getters ========================
        get() = locationInfoData

    val speed: MutableLiveData<Float>
        get() = speedData

    /**
     * Each call returns a fresh repository LiveData, and switchMap stops observing the previous
     * one when a new location arrives.
     */
    fun getRadarsNear(
        latitude: Double,
        longitude: Double
    ): LiveData<List<Radar>> {
        return helper.radarsNear(latitude, longitude)
    }

    val radars: LiveData<List<Radar>>
        get() = radarsData

    /**
     * Read and reset by the map fragment so that one userData emission after each location update
     * is skipped.
     */
    fun isLocationReady(): Boolean {
        return locationReady
    }

    fun setLocationReady(locationReady: Boolean) {
        this.locationReady = locationReady
    }

    fun selectMap(map: Maps) {
        helper.updateUserDownloadList(map)
    }

    fun setLocationInfo(locationInfo: LocationInfo) {
        locationInfoData.setValue(locationInfo)
    }

    /**
     * Writes with setValue, so it must run on the main thread like the other setters here.
     */
    fun setSpeedLimit(speedLimit: Int) {
        speedLimitData.setValue(speedLimit)
    }

    fun setTracking(trackUser: Boolean) {
        helper.updateCompassSetting(trackUser)
    }

    /**
     * Passes the new user location on to the helper
     */
    private fun updateHelperLocation(latitude: Double, longitude: Double) {
        helper.updateUserFinalLocation(latitude, longitude)
    }
}
