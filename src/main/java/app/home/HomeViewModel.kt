/*
 * Holds the home screen's UI state in two MutableLiveData objects: one for general and place-info
 * state, one for the from/to destination form. Most setters change the held object in place and
 * then assign it back so that observers are notified. Destination fields come either from typed
 * text or from reverse-geocoding coordinates through MapHelper, and each text change recomputes
 * the show-on-map label. Suggestions come from PlaceRepository in two ways: a category search
 * sends an Overpass query for a bounding box, and a text search merges the user's current
 * location, stored destinations and search results on the IO dispatcher before calling back on
 * Main.
 */
package app.home

import android.app.Application
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norvedex.radar.navigation.android2023.R
import com.norvedex.radar.navigation.android2023.helper.PlaceRepository
import com.norvedex.radar.navigation.android2023.model.DestinationHistory
import com.norvedex.radar.navigation.android2023.model.Place
import com.norvedex.radar.navigation.android2023.model.SubCategory
import com.norvedex.radar.navigation.android2023.ui.home.DestinationUI
import com.norvedex.radar.navigation.android2023.ui.home.HomeUIData
import com.daimajia.androidanimations.library.Techniques
import app.map.helper.MapHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.osmdroid.util.BoundingBox

class HomeViewModel(private val app: Application) : AndroidViewModel(app) {
    /**
     * Created on first access, so the repository singleton is obtained only when a method that
     * needs it runs.
     */
    private val repository by lazy {
        PlaceRepository.getInstance(app)
    }

    /**
     * The held HomeUIData is mutated rather than replaced, so every setter must assign the value
     * again; LiveData notifies observers only on that assignment.
     */
    val homeUi = MutableLiveData(HomeUIData())
    val destinationUi = MutableLiveData(DestinationUI())

    /**
     * The label switches to the direction text only when both ends are non-empty; for example,
     * from "A" with an empty to field keeps the select-on-map label.
     */
    private fun updateShowOnMapText(ui: DestinationUI) {
        if (ui.fromLocationInfo.isNotEmpty() && ui.toLocationInfo.isNotEmpty()) {
            ui.showOnMapText = R.string.direction
        } else {
            ui.showOnMapText = R.string.select_on_map
        }
    }

    /**
     * Always answers through callback. Null coords give the unknown string at once; otherwise the
     * callback gets the fetched full address, or "lat, lon" text when the lookup returns no
     * address.
     */
    private fun reverseGeocode(coords: Pair<Double, Double>?, callback: (String) -> Unit) {
        if (coords == null) {
            callback(app.applicationContext.getString(R.string.unknown))
            return
        }

        MapHelper.fetchLocationInfo(
            app.applicationContext,
            coords.first,
            coords.second,
            onFinish = { info ->
                callback(
                    info.fullAddress ?: "${coords.first}, ${coords.second}"
                )
            }
        )
    }

    /**
     * Exchanges the two texts through a temporary and then publishes the same object again.
     */
    fun swapLocations() {
        destinationUi.value?.apply {
            val tmp = fromLocationInfo
            fromLocationInfo = toLocationInfo
            toLocationInfo = tmp
            updateShowOnMapText(this)
            destinationUi.value = this
        }
    }

    fun setFromLocationFromCoords(
        coords: Pair<Double, Double>?
    ) {
        destinationUi.value?.apply {
            // Publishes the finding-address placeholder at once, so the field shows progress while
            // the asynchronous lookup runs.
            fromLocationInfo = app.applicationContext.getString(R.string.finding_address)
            destinationUi.value = this
            // The callback writes into the DestinationUI captured by apply, replacing whatever
            // fromLocationInfo holds when the address arrives.
            reverseGeocode(coords) { address ->
                fromLocationInfo = address
                updateShowOnMapText(this)
                destinationUi.value = this
            }

        }
    }

    fun setToLocationFromCoords(
        coords: Pair<Double, Double>?
    ) {
        destinationUi.value?.apply {
            toLocationInfo = app.applicationContext.getString(R.string.finding_address)
            destinationUi.value = this
            // Works the same way as the from field: the placeholder first, then the resolved
            // address written into the captured object, which is published again.
            reverseGeocode(coords) { address ->
                toLocationInfo = address
                updateShowOnMapText(this)
                destinationUi.value = this
            }
        }
    }

    fun setFromLocationText(text: String) {
        destinationUi.value?.apply {
            fromLocationInfo = text
            // The clear button shows only for non-empty text, so clearing the field also hides it.
            showClearBtnFrom = text.isNotEmpty()
            updateShowOnMapText(this)
            destinationUi.value = this
        }
    }

    fun setToLocationText(text: String) {
        destinationUi.value?.apply {
            toLocationInfo = text
            showClearBtnTo = text.isNotEmpty()
            updateShowOnMapText(this)
            destinationUi.value = this
        }
    }

    fun setProgressVisibility(isVisible: Boolean) {
        homeUi.value?.apply {
            progressVisibility = isVisible
        }
        // Assigns the same instance again; this is needed because apply changed fields without
        // calling setValue.
        homeUi.value = homeUi.value
    }

    fun setSearchAnimation(isVisible: Boolean) {
        homeUi.value?.apply {
            // Showing slides the previous-search view in from above; hiding slides it out
            // downward.
            previousSearchAnimation = if (isVisible) {
                Techniques.SlideInDown
            } else {
                Techniques.SlideOutDown
            }
        }
        homeUi.value = homeUi.value
    }

    fun setRouteInfoVisibility(visibility: Int) {
        destinationUi.value?.apply {
            btnSelectLocationVisibility = visibility
        }
        // Unlike the other destination setters, this assignment runs even when value is null.
        destinationUi.value = destinationUi.value
    }

    fun setShowOnMapEnabled(isEnabled: Boolean) {
        destinationUi.value?.apply {
            enableShowOnMap = isEnabled
            // A disabled button is dimmed to half opacity rather than hidden; showOnMapVisible
            // becomes true in both cases.
            showOnMapAlpha = if (isEnabled) 1.0f else 0.5f
            showOnMapVisible = true
            destinationUi.value = this
        }
    }

    fun setDownloadTechnique(technique: Techniques) {
        homeUi.value?.apply {
            // Only the technique is stored; the observer applies the animation.
            downloadInfo.showHideLayDownloadInfoTechnique = technique
        }
        homeUi.value = homeUi.value
    }

    fun setPlaceInfoTechnique(technique: Techniques) {
        homeUi.value?.apply {
            placeInfo.showHideLayPlaceInfoTechnique = technique
        }
        homeUi.value = homeUi.value
    }

    fun setPlaceProgressVisibility(isVisible: Boolean) {
        homeUi.value?.apply {
            placeInfo.progressVisibility = isVisible
        }
        homeUi.value = homeUi.value
    }

    fun setCurrentAddress(address: String?) {
        homeUi.value?.apply {
            placeInfo.address = address
        }
        homeUi.value = homeUi.value
    }

    fun setPlaceDetails(
        distance: String?,
        walkText: String,
        carText: String,
        warningMessage: String
    ) {
        homeUi.value?.apply {
            placeInfo.let {
                it.byWalk = walkText
                it.byCar = carText
                it.distance = distance
                it.warningMessage = warningMessage
            }
        }
        homeUi.value = homeUi.value
    }

    fun applyPlacePhoneNumber(phoneNumber: String?) {
        homeUi.value?.apply {
            placeInfo.placePhoneNumber = phoneNumber
        }
        homeUi.value = homeUi.value
    }

    fun setLocationName(locationName: String?) {
        homeUi.value?.apply {
            placeInfo.locationName = locationName
        }
        homeUi.value = homeUi.value
    }

    fun setLastSelectedCategory(category: SubCategory?) {
        homeUi.value?.apply {
            placeInfo.lastSelectedPlaceCategory = category
            // A null category clears the selection and falls back to the generic search title. The
            // selected category also gates loadSuggestionsNear.
            placeInfo.searchTitle = category?.title ?: R.string.search
        }
        homeUi.value = homeUi.value
    }

    fun setUiButtonsHidden(isHidden: Boolean) {
        homeUi.value?.apply {
            hideUIButtons = isHidden
            // With isHidden true, the previous-search view slides in up and the destination bar
            // slides in down; with false, both slide out.
            previousSearchAnimation =
                if (isHidden) Techniques.SlideInUp else Techniques.SlideOutDown
            destinationTopBarAnimation =
                if (isHidden) Techniques.SlideInDown else Techniques.SlideOutUp
        }
        homeUi.value = homeUi.value
    }

    fun loadSuggestionsNear(
        mapZoomLevel: Double,
        minLat: Double,
        minLon: Double,
        maxLat: Double,
        maxLon: Double,
        allowedZoomLevel: Double,
        markerInfoReady: (Int, Place) -> Unit
    ) {
        Log.d("Offline_Maps_places", "check lastSelectedPlaceCategory")
        homeUi.value?.apply {
            // When no category is selected, this method does nothing: no query is sent and no
            // progress indicator appears.
            placeInfo.lastSelectedPlaceCategory?.let { selectedCategory ->
                Log.d(
                    "Offline_Maps_places",
                    "lastSelectedPlaceCategory : $selectedCategory : area : ($minLat,$minLon,$maxLat,$maxLon);"
                )

                // Builds an Overpass QL query for nodes whose categoryFilter tag matches the
                // category's filter as a regular expression. The nodes must lie inside the (south,
                // west, north, east) box, and results come back as JSON with metadata.
                val overpassQuery = """
            [out:json];
            node["${selectedCategory.categoryFilter}"~"${selectedCategory.filter}"]
            ($minLat,$minLon,$maxLat,$maxLon);
            out meta;
        """.trimIndent()


                // Progress is shown before the fetch; both callbacks below hide it again.
                setProgressVisibility(true)
                Log.d("Offline_Maps_places", "start finding places")

                // For each place delivered, the callback hides progress and passes the category's
                // actionIcon along with the place. On error, a short toast shows the message and
                // progress is hidden.
                repository.fetchPlaces(
                    mapZoomLevel,
                    allowedZoomLevel,
                    overpassQuery,
                    markerInfoReady = {
                        setProgressVisibility(false)
                        markerInfoReady(
                            selectedCategory.actionIcon,
                            it
                        )
                    },
                    onError = {
                        Toast.makeText(app, it, Toast.LENGTH_SHORT).show()
                        setProgressVisibility(false)
                    })

            }
        }
    }


    fun loadSuggestions(
        query: String? = null,
        boundingBox: BoundingBox? = null,
        onResponse: (MutableList<DestinationHistory>) -> Unit
    ) {
        // Unless there is both a non-empty query and a bounding box, this returns every stored
        // destination. The read happens on IO and onResponse is called on Main.
        if (query.isNullOrEmpty() || boundingBox == null) {
            viewModelScope.launch(Dispatchers.IO) {
                val list = repository.allDestinations()
                viewModelScope.launch(Dispatchers.Main) {
                    onResponse(list)
                }
            }
        } else {
            // Otherwise the search results are merged on IO with the user's data and the matching
            // stored destinations.
            repository.searchPlaces(query, boundingBox) { results ->
                viewModelScope.launch(Dispatchers.IO) {
                    val currentUser = repository.loadUser()
                    val list = mutableListOf<DestinationHistory>()
                    currentUser?.let {
                        // Drops missing parts of the place name; for example, a null city with
                        // country "France" becomes "null,France" and then "France".
                        val displayName =
                            "${it.displayCity},${it.displayCountry}".replace(
                                "null,",
                                ""
                            ).replace("null", "")
                        // Adds a synthetic current-location entry with id "-1" from the user's
                        // last known coordinates, but only when a user is stored.
                        list.add(
                            DestinationHistory(
                                "-1",
                                "unknown",
                                "",
                                -1,
                                "${it.lastKnownLatitude}",
                                "${currentUser.lastKnownLongitude}",
                                "Current Location",
                                "",
                                0.0,
                                "",
                                app.applicationContext.getString(R.string.current_location),
                                displayName
                            )
                        )
                    }

                    // The list order is current location first, then stored matches, then search
                    // results.
                    list.addAll(repository.searchDestinations(query))
                    list.addAll(results)
                    viewModelScope.launch(Dispatchers.Main) {
                        // distinctBy keeps the first entry for each (lat, lon) pair, so the
                        // current location and stored history win over search results at the same
                        // coordinates.
                        onResponse(list.distinctBy { d -> Pair(d.lat, d.lon) }.toMutableList())
                    }
                }
            }
        }
    }

    /** The stored destinations, handed to [onChange]. */
    fun observeHistory(onChange: (List<DestinationHistory>) -> Unit) = loadSuggestions(onResponse = onChange)

    fun selectDestination(destination: DestinationHistory) {
        // Only hands the destination to the repository; no LiveData state changes here.
        repository.insertDestination(destination)
    }
}
