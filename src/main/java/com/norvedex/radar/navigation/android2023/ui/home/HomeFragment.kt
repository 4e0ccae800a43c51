/*
 * Drives the home map screen: an osmdroid map that loads category places near the visible area,
 * lets the user drop or tap pins to see an address and a route estimate from their own position,
 * fills a from/to route bar from typed suggestions, history or map taps, and caches the visible
 * area as a saved map. Map scrolls arrive through a delayed listener and start loadNearbyPlaces.
 * Its markers lead to placeMarkerCallback, then to drawRouteTo and resolveLocation, which write
 * their results into HomeViewModel for the bound layout. selectedPoint, startPoint, endPoint and
 * selectingPoint are shared by the tap, click and back handlers, and the focused route field
 * decides which end a tap or history item fills. onViewCreated must run first, because it binds
 * the view models, the listeners and the map event overlay.
 */
package com.norvedex.radar.navigation.android2023.ui.home

import app.adapters.BaseListAdapter
import app.adapters.DestinationHistoryAdapter
import app.adapters.SubCategoryAdapter
import app.ads.ExpertChatHelper
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.daimajia.androidanimations.library.Techniques
import app.map.BaseMapFragment
import base.BaseRecyclerAdapter
import com.airbnb.lottie.LottieAnimationView
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.norvedex.radar.navigation.android2023.R
import com.norvedex.radar.navigation.android2023.activity.MainActivity
import com.norvedex.radar.navigation.android2023.model.DestinationHistory
import com.norvedex.radar.navigation.android2023.model.Maps
import com.norvedex.radar.navigation.android2023.model.Place
import com.norvedex.radar.navigation.android2023.model.SubCategory
import app.binding.HomeScreenBinding
import app.dialog.MessageDialogFragment
import extensions.isContextValid
import extensions.isFragmentValid
import app.map.helper.MapHelper
import app.map.helper.MapHelper.addMarker
import app.map.helper.MapHelper.addMarkerOnce
import app.map.helper.MapHelper.cacheVisibleArea
import app.map.helper.MapHelper.calculateRoute
import app.map.helper.MapHelper.calculateWay
import app.map.helper.MapHelper.clearOverlays
import app.map.helper.MapHelper.isOverlayEmpty
import app.map.helper.MapHelper.moveCamera
import app.map.helper.MapHelper.removeMarkerAt
import app.map.helper.MapHelper.removeRouteOverlays
import app.map.helper.MapHelper.resolveLocationInfo
import home.HomeArgs
import app.home.HomeViewModel
import org.osmdroid.events.DelayedMapListener
import org.osmdroid.events.MapEventsReceiver
import org.osmdroid.events.MapListener
import org.osmdroid.events.ScrollEvent
import org.osmdroid.events.ZoomEvent
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.MapEventsOverlay
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Polyline
import app.search.SearchDialogFragment
import tools.ShareHelper
import utils.KeyboardUtils

/**
 * The fragment is its own click, focus, history-click, category-click, map-scroll and map-tap
 * receiver, so each of those callbacks lands in the overrides below and is told apart by view id,
 * focused field or event content.
 */
class HomeFragment : BaseMapFragment<HomeScreenBinding>(R.layout.fragment_home),
    View.OnClickListener, BaseRecyclerAdapter.HistoryClickListener<DestinationHistory>,
    View.OnFocusChangeListener, BaseListAdapter.ItemClickListener<SubCategory>,
    MapListener, MapEventsReceiver {


    /**
     * Records the map's bounding box each time loadNearbyPlaces actually starts a search; a search
     * skipped because a route is shown leaves the previous box in place.
     */
    private var lastBoundingBox: BoundingBox? = null
    /**
     * HomeArgs carry a start position and an optional category; onViewCreated moves the camera
     * only when both lat and lon are non-zero.
     */
    private val initialArgs by navArgs<HomeArgs>()
    private val viewModel by viewModels<HomeViewModel>()
    private var phone: String? = null
    /**
     * Points are (latitude, longitude) pairs. selectedPoint is the pin that the place panel and
     * btnStart refer to; startPoint and endPoint are the two ends of the route bar and are routed
     * only once both are non-null.
     */
    private var selectedPoint: Pair<Double, Double>? = null
    private var startPoint: Pair<Double, Double>? = null
    private var endPoint: Pair<Double, Double>? = null
    /**
     * True while the user picks route ends by tapping the map; btnSelectOnMap sets it when an end
     * is still missing, and btnBack, btnSelectLocation and onBackPressed clear it.
     */
    private var selectingPoint = false
    /**
     * Set after a scroll-triggered nearby search; within this class it is only ever written.
     */
    private var placesSearched = false
    /**
     * The route field that has focus decides which end a history item fills; if neither has focus,
     * only the view model's selection changes. selectDestination runs before the context check, so
     * it still happens when the view is gone.
     */
    private val historyItemListener: BaseListAdapter.ItemClickListener<DestinationHistory> = object :
        BaseListAdapter.ItemClickListener<DestinationHistory> {
        override fun onItemClick(historyItem: DestinationHistory) {
            viewModel.selectDestination(historyItem)
            if (!view?.context.isContextValid()) return
            if (binding.topRouteBar.txtAddressFrom.hasFocus()) {
                viewModel.setFromLocationText(historyItem.display_name)
                startPoint = Pair(historyItem.lat.toDouble(), historyItem.lon.toDouble())
            }
            if (binding.topRouteBar.txtAddressTo.hasFocus()) {
                viewModel.setToLocationText(historyItem.display_name)
                endPoint = Pair(historyItem.lat.toDouble(), historyItem.lon.toDouble())
            }
        }

    }

    /**
     * Kotlin initialises properties in declaration order, so historyItemListener must stay
     * declared above this line or the adapter would receive null.
     */
    private val historyAdapter = DestinationHistoryAdapter(historyItemListener)
    /**
     * Runs when a nearby-place marker is tapped. The phone number from the place tags is stored
     * for btnCall and the place becomes selectedPoint. A route from the user position is then
     * calculated, and the address is resolved with the place's own name as the title.
     */
    private val placeMarkerCallback: (Marker, Place) -> Unit = placeMarker@{ marker, place ->
        if (!view?.context.isContextValid()) return@placeMarker
        viewModel.setPlaceProgressVisibility(true)
        viewModel.setPlaceInfoTechnique(Techniques.ZoomIn)
        applyPlacePhone(place)
        selectedPoint = Pair(place.lat, place.lon)
        selectedPoint?.let {
            drawRouteTo(it)
            resolveLocation(it, place.tags?.name)
        }
    }

    /**
     * Used for pins the user dropped. A bare pin has no place data, so showLocation clears the
     * phone number and resolveLocation titles the panel with coordinates.
     */
    private val markerCallback: (Marker) -> Unit = markerTap@{ marker ->
        if (!view?.context.isContextValid()) return@markerTap
        showLocation(marker.position.latitude, marker.position.longitude)
    }


    /**
     * The same value goes to the field read by btnCall and to the view model; passing null clears
     * both.
     */
    private fun applyPlacePhone(place: Place?) {
        phone = place?.tags?.phone
        viewModel.applyPlacePhoneNumber(phone)
    }

    private fun showLocation(lat: Double, lon: Double) {
        viewModel.setPlaceProgressVisibility(true)
        viewModel.setPlaceInfoTechnique(Techniques.ZoomIn)
        applyPlacePhone(null)
        val point = Pair(lat, lon)
        drawRouteTo(point)
        resolveLocation(point)
    }

    /**
     * Asks calculateWay for a route summary from userLocation, which the base fragment supplies,
     * to point. The distance, time texts and a status message then go to the view model as place
     * details.
     */
    private fun drawRouteTo(point: Pair<Double, Double>) {
        val start = userLocation
        binding.map.calculateWay(
            start.first,
            start.second,
            point.first,
            point.second
        ) { _, summary, statusCode ->
            val durationInMins = summary.second.times(10)
            val time = if (durationInMins > 60) {
                "${durationInMins.div(60)} hrs"
            } else {
                "$durationInMins min"
            }

            // The summary's second value is shown with a "min" suffix up to 60; above 60 it is
            // divided by 60 and given an "hrs" suffix.
            val estimatedTime = if (summary.second > 60) {
                "${summary.second.div(60)} hrs"
            } else {
                "${summary.second} min"
            }
            // Status -1 maps to the invalid-route text and 2 to the calculation-error text; every
            // other code, including 0, maps to the valid-route text.
            val routeState = when (statusCode) {
                -1 -> R.string.error_calculate_invalid
                2 -> R.string.error_calculate_route
                else -> R.string.error_calculate_valid
            }

            viewModel.setPlaceDetails(
                summary.first,
                time,
                estimatedTime,
                getString(routeState)
            )
        }
    }

    /**
     * Returns true only when there was a selected pin: its marker and all overlays are removed and
     * the selection is reset. Otherwise nothing changes and the result is false.
     */
    private fun clearSelectedPoint(): Boolean {
        return selectedPoint?.let { point ->
            binding.map.removeMarkerAt(point.first, point.second)
            binding.map.clearOverlays()
            selectedPoint = null
            true
        } ?: false

    }

    /**
     * Sends the current zoom and the four bounding box edges to the view model, together with
     * allowedZoomLevel (17.0 unless a caller passes another). Each place reported back is added as
     * a marker with its icon, and tapping that marker opens the place panel through
     * placeMarkerCallback.
     */
    private fun loadNearbyPlaces(allowedZoomLevel: Double = 17.0) {
        // No nearby search is started while a route (Polyline) is on the map, and lastBoundingBox
        // is then left unchanged.
        if (binding.map.overlays.any { it is Polyline }) return
        lastBoundingBox = binding.map.boundingBox
        Log.d("Offline_Maps_places", "find places")
        viewModel.loadSuggestionsNear(
            binding.map.zoomLevelDouble,
            binding.map.boundingBox.latSouth,
            binding.map.boundingBox.lonWest,
            binding.map.boundingBox.latNorth,
            binding.map.boundingBox.lonEast,
            allowedZoomLevel
        ) { iconRes, place ->
            if (!view?.context.isContextValid()) return@loadSuggestionsNear
            binding.map.addMarkerOnce(
                place.lat,
                place.lon,
                iconRes,
                onMarkerClick = { marker, _ ->
                    placeMarkerCallback(marker!!, place)
                    false
                })

        }
    }

    /**
     * A long press always drops a pin and selects it, whatever selectingPoint is; returning false
     * leaves the event unconsumed by this receiver.
     */
    override fun longPressHelper(p: GeoPoint?): Boolean {
        if (p == null) return false
        binding.map.addMarker(
            p.latitude, p.longitude,
            iconRes = R.drawable.ic_pin_others,
            onMarkerClick = { marker, _ ->
                markerCallback(marker!!)
                false
            }
        )
        selectedPoint = Pair(p.latitude, p.longitude)
        viewModel.setPlaceInfoTechnique(Techniques.ZoomIn)
        selectedPoint?.let {
            drawRouteTo(it)
            resolveLocation(it)
        }
        return false
    }

    /**
     * Only scroll events start searches, because onZoom does nothing. An event with x or y exactly
     * 0 returns without searching; a null event makes both comparisons false, so it does search.
     */
    override fun onScroll(event: ScrollEvent?): Boolean {
        if (!view?.context.isContextValid()) return false
        Log.d("Offline_Maps_placesss", "onScroll: $event")
        if ((event?.x == 0 || event?.y == 0))
            return true
        Log.d("Offline_Maps_placesss", "find places in onScroll")
        loadNearbyPlaces()
        placesSearched = true
        return true
    }

    override fun onZoom(event: ZoomEvent?): Boolean {
        return false
    }

    /**
     * Taps are handled only in selection mode. The tapped point is pinned and assigned to
     * whichever route field has focus, replacing that end's previous marker; route info becomes
     * visible once both ends are set, and returning true consumes the tap.
     */
    override fun singleTapConfirmedHelper(p: GeoPoint?): Boolean {
        if (p == null) return false

        if (selectingPoint) {

            selectedPoint = Pair(p.latitude, p.longitude)
            binding.map.addMarker(
                p.latitude, p.longitude,
                iconRes = R.drawable.ic_pin_others,
                onMarkerClick = { marker, _ ->
                    markerCallback(marker!!)
                    false
                }
            )
            if (binding.topRouteBar.txtAddressFrom.hasFocus()) {
                viewModel.setFromLocationFromCoords(selectedPoint)
                startPoint?.let {
                    binding.map.removeMarkerAt(it.first, it.second)
                }
                startPoint = selectedPoint
            }
            if (binding.topRouteBar.txtAddressTo.hasFocus()) {
                viewModel.setToLocationFromCoords(selectedPoint)
                endPoint?.let {
                    binding.map.removeMarkerAt(it.first, it.second)
                }
                endPoint = selectedPoint
            }
            viewModel.setRouteInfoVisibility(if (startPoint != null && endPoint != null) View.VISIBLE else View.GONE)
            return true
        }
        return false
    }


    /**
     * Dispatches by view id, and unlisted ids do nothing. After any branch the last selected
     * category is reset, except where a branch returns early (download refused, or btnStart with
     * no selection), which skips that reset.
     */
    override fun onClick(v: View?) {

        when (v?.id) {
            R.id.btnDownload -> {
                // The centre coordinates are taken now, before the interstitial, so the saved map
                // records the area visible at the tap and not wherever the camera is once the ad
                // closes.
                val lat = binding.map.boundingBox.centerLatitude
                val lon = binding.map.boundingBox.centerLongitude
                val txtMb = binding.downloadInfo.mapSizeText.text.toString()
                // The size label must be a positive megabyte figure: text containing "-" or
                // exactly "0 mb" shows the too-large-area message instead. A label such as "120
                // mb" later becomes size 120.
                if (txtMb.contains("-") || txtMb == "0 mb") {
                    MessageDialogFragment.show(
                        activity,
                        getString(R.string.too_large_area_error)
                    )
                    return
                }
                (activity as MainActivity).showInterstitial(runnable = {
                    binding.map.cacheVisibleArea {
                        binding.map.resolveLocationInfo(lat, lon) { info ->
                            val country = info.country ?: getString(R.string.unknown)
                            val countryCode = info.country ?: getString(R.string.unknown)
                            val city = info.city ?: getString(R.string.unknown)
                            val name = info.fullAddress ?: getString(R.string.unknown)
                            val map = Maps(
                                country,
                                countryCode,
                                city,
                                name,
                                latitude = lat,
                                longitude = lon,
                                size = txtMb.replace(" mb", "").toInt()
                            )
                            mapViewModel.selectMap(map)
                        }
                    }
                })
            }
            // Clear search boxes on route bar from and to
            R.id.btnClearAddressFrom -> {
                viewModel.setFromLocationText("")
                startPoint = null
            }

            R.id.btnClearAddressTo -> {
                viewModel.setToLocationText("")
                endPoint = null
            }
            // Route from the current location to the selected point
            R.id.btnStart -> {
                val point = selectedPoint ?: return
                val currentPoint = MapHelper.getMarker()?.location
                // A current location of 0.0 on either axis counts as unknown, and the UI buttons
                // are hidden instead of routing. Otherwise the route runs from the live marker to
                // the selected pin and the panel zooms out.
                if (currentPoint != null && currentPoint.latitude != 0.0 && currentPoint.longitude != 0.0) {
                    binding.map.calculateRoute(
                        currentPoint.latitude,
                        currentPoint.longitude,
                        point.first,
                        point.second
                    )
                    binding.map.removeRouteOverlays(point)
                    viewModel.setPlaceInfoTechnique(Techniques.ZoomOut)
                    viewModel.setRouteInfoVisibility(View.GONE)
                } else viewModel.setUiButtonsHidden(true)
            }

            R.id.btnSearch -> onBtnSearchClicked()
            R.id.btnExpert -> onExpertClicked()

            R.id.btnDestination -> {
                viewModel.setUiButtonsHidden(true)
                viewModel.setShowOnMapEnabled(true)
            }
            R.id.btnSelectOnMap -> {
                // With both ends known, the camera centres on the start and overlays are replaced
                // by two pins and the route. With an end missing, the screen enters tap-to-select
                // mode instead.
                if (startPoint != null && endPoint != null) {
                    viewModel.setUiButtonsHidden(false)
                    MapHelper.isCentered = true
                    binding.map.moveCamera(startPoint!!.first, startPoint!!.second)
                    binding.map.clearOverlays()
                    binding.map.addMarker(
                        startPoint!!.first,
                        startPoint!!.second,
                        R.drawable.ic_pin_others
                    )
                    binding.map.addMarker(
                        endPoint!!.first, endPoint!!.second, R.drawable.ic_pin_others
                    )
                    binding.map.calculateRoute(
                        startPoint!!.first,
                        startPoint!!.second,
                        endPoint!!.first,
                        endPoint!!.second
                    )
                    viewModel.setRouteInfoVisibility(View.GONE)


                } else {
                    viewModel.setSearchAnimation(false)
                    selectingPoint = true
                }

            }

            R.id.btnBack -> {
                viewModel.setUiButtonsHidden(false)
                selectingPoint = false
                binding.map.clearOverlays()
                viewModel.setRouteInfoVisibility(View.GONE)
            }
            // Swap locations
            R.id.btnSwapLocations -> {
                viewModel.swapLocations()
                // endPoint is read first, then also gives endPoint the old startPoint, and
                // startPoint receives the value read first; with start A and end B this leaves
                // start B and end A without a temporary variable.
                startPoint = endPoint.also { endPoint = startPoint }
            }
            // Show the download dialog
            R.id.btnShowDialog -> {
                // The download panel opens at once, while the centre of the visible area is
                // resolved separately and passed to mapViewModel for display.
                viewModel.setDownloadTechnique(Techniques.ZoomIn)
                binding.map.resolveLocationInfo(
                    binding.map.boundingBox.centerLatitude,
                    binding.map.boundingBox.centerLongitude
                ) { mapViewModel.setLocationInfo(it) }
            }

            R.id.btnDownloaded -> {
                (activity as MainActivity).showRateDialog(runnable = {
                    val action = HomeFragmentDirections.actionNavigationHomeToDownlaodedFragment()
                    navigate(destId = R.id.navigation_home, navDirections = action)
                })
                // The event is logged as soon as the button is tapped, before the rate dialog runs
                // its callback.
                Firebase.analytics.logEvent("btn_downloads_click", null)
            }

            R.id.btnDismiss -> viewModel.setDownloadTechnique(Techniques.ZoomOut)
            R.id.btnDismissPlaceInfo -> {
                viewModel.setPlaceInfoTechnique(Techniques.ZoomOut)
                // Closing the panel also drops the selected pin and every overlay, including any
                // route drawn for it.
                clearSelectedPoint()
            }

            R.id.btnShare -> {
                val title = binding.placeInfo.title.text.toString()
                val description = binding.placeInfo.subtitleText.text.toString()
                // Shares whatever the place panel currently shows, with title and subtitle on
                // separate lines.
                ShareHelper.share(requireContext(), "$title\n$description")
            }

            R.id.btnCall -> {
                val intent = Intent(Intent.ACTION_DIAL)
                // Opens the dialer with the number stored by applyPlacePhone; the call itself is
                // left to the user.
                intent.data = Uri.parse("tel:$phone")
                startActivity(intent)
            }

            // Leaving selection mode routes between the two ends if both are set; otherwise it
            // only stops selection, and any end already chosen stays stored.
            R.id.btnSelectLocation -> {
                selectingPoint = false
                if (startPoint != null && endPoint != null) {
                    binding.map.calculateRoute(
                        startPoint!!.first,
                        startPoint!!.second,
                        endPoint!!.first,
                        endPoint!!.second
                    )
                    viewModel.setRouteInfoVisibility(View.GONE)
                }
            }
        }
        viewModel.setLastSelectedCategory(null)
    }

    override fun onBackPressed(): Boolean {
        // isOverlayEmpty is read before clearing, so the result reflects what was on screen. The
        // method returns true when overlays were present or a route field had focus, and false on
        // an already clear, unfocused screen; either way the map, focus, category and selection
        // are reset.
        val isClear = binding.map.isOverlayEmpty
        binding.map.clearOverlays()
        viewModel.setUiButtonsHidden(false)
        val routeFieldFocused =
            binding.topRouteBar.txtAddressFrom.hasFocus() || binding.topRouteBar.txtAddressTo.hasFocus()
        binding.topRouteBar.txtAddressFrom.clearFocus()
        binding.topRouteBar.txtAddressTo.clearFocus()
        viewModel.setLastSelectedCategory(null)
        selectedPoint = null
        selectingPoint = false
        return isClear.not() || routeFieldFocused
    }

    override fun onHistoryClick(historyItem: DestinationHistory) {
        // Centring is switched on before the validity check, so it changes even when the rest is
        // skipped. The camera moves to the item at zoom 15 and a pin becomes the new selection; no
        // route or address lookup starts until that pin is tapped.
        MapHelper.isCentered = true
        if (!isFragmentValid) return
        viewModel.selectDestination(historyItem)
        binding.map.moveCamera(historyItem.lat.toDouble(), historyItem.lon.toDouble(), 15.00)
        selectedPoint = Pair(historyItem.lat.toDouble(), historyItem.lon.toDouble())
        selectedPoint?.let {
            binding.map.addMarker(
                it.first, it.second,
                iconRes = R.drawable.ic_pin_others,
                onMarkerClick = { marker, _ ->
                    markerCallback(marker!!)
                    false
                }
            )
        }
    }

    /**
     * Both route fields share this listener: the search animation follows focus, and the keyboard
     * is hidden whenever a field gains focus.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        viewModel.setSearchAnimation(hasFocus)
        if (hasFocus) KeyboardUtils.hideKeyboard(activity)
    }


    override fun onItemClick(item: SubCategory) {
        if (!view?.context.isContextValid()) return
        Log.d("Offline_Maps_places", "item: $item")
        // A refresh item reloads nearby places with the category left as is, and a more item
        // opens the category screen. Any other type is stored as the selected category before the
        // reload starts.
        when (item.type) {
            SubCategory.ITEM_TYPE_REFRESH -> {
                // Clearing overlays first also removes any route Polyline, which would otherwise
                // make loadNearbyPlaces return without searching.
                binding.map.clearOverlays()
                loadNearbyPlaces()
            }

            SubCategory.ITEM_TYPE_MORE -> {

                val action = HomeFragmentDirections.actionNavigationHomeToPlaceCategoryFragment()
                navigate(destId = R.id.navigation_home, navDirections = action)
            }

            else -> {
                // As with refresh, overlays go first so that a shown route cannot block the
                // category search.
                binding.map.clearOverlays()
                viewModel.setLastSelectedCategory(item)

                loadNearbyPlaces()
            }
        }

    }

    private fun onBtnSearchClicked() {
        SearchDialogFragment.show(activity, this)
        Firebase.analytics.logEvent("home_top_search", null)
    }

    private fun onExpertClicked() {
        (activity as MainActivity).showInterstitial(runnable = {
            val action = HomeFragmentDirections.actionNavigationHomeToTravelExpertFragment()
            navigate(destId = R.id.navigation_home, navDirections = action)
        })
        Firebase.analytics.logEvent("btn_travel_expert_click", null)
    }

    /**
     * The address comes from the lookup, and the title is locationName or, when that is null, the
     * raw coordinates: (52.5, 13.4) gives "52.5 , 13.4". Both progress indicators are turned off
     * only once the lookup answers.
     */
    private fun resolveLocation(coordinates: Pair<Double, Double>, locationName: String? = null) {
        binding.map.resolveLocationInfo(coordinates.first, coordinates.second) {
            viewModel.setProgressVisibility(false)
            viewModel.setCurrentAddress(it.fullAddress)
            viewModel.setLocationName(locationName ?: "${coordinates.first} , ${coordinates.second}")
            viewModel.setPlaceProgressVisibility(false)
        }
    }

    /**
     * Every control funnels into onClick, so a new button needs both a line here and a branch
     * matching its id there.
     */
    private fun bindClickListeners() {
        binding.btnShowDialog.setOnClickListener(this)
        binding.downloadInfo.dismissButton.setOnClickListener(this)
        binding.btnDestination.setOnClickListener(this)
        binding.btnSearch.setOnClickListener(this)
        binding.downloadInfo.downloadButton.setOnClickListener(this)
        binding.btnExpert.setOnClickListener(this)
        binding.placeInfo.btnDismissPlaceInfo.setOnClickListener(this)
        binding.placeInfo.btnStart.setOnClickListener(this)
        binding.placeInfo.btnShare.setOnClickListener(this)
        binding.placeInfo.btnCall.setOnClickListener(this)
        binding.btnDownloaded.setOnClickListener(this)
        binding.btnSelectLocation.setOnClickListener(this)
        binding.topRouteBar.clearFromButton.setOnClickListener(this)
        binding.topRouteBar.btnBack.setOnClickListener(this)
        binding.topRouteBar.clearToButton.setOnClickListener(this)
        binding.topRouteBar.showOnMapButton.setOnClickListener(this)
        binding.topRouteBar.btnSwapLocations.setOnClickListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout is bound to both view models here, which is how the view model setters called
        // throughout this class reach the screen.
        binding.apply {
            lifecycleOwner = this@HomeFragment
            setSearchViewModel(mapViewModel)
            setHomeViewModel(viewModel)
            setEnabled(ExpertChatHelper.isCountriesEnabled(view.context))
        }
        bindClickListeners()
        binding.rvCategories.adapter = SubCategoryAdapter(this)
        if (initialArgs.lat != 0f && initialArgs.lon != 0f) {
            binding.map.moveCamera(initialArgs.lat.toDouble(), initialArgs.lon.toDouble())
        }
        // Opening with a category turns off centring before the category is applied; its places
        // load once the map is laid out.
        if (initialArgs.category != null) {
            MapHelper.isCentered = false
            viewModel.setLastSelectedCategory(initialArgs.category)
            binding.map.addOnFirstLayoutListener { _, _, _, _, _ -> loadNearbyPlaces() }
        }
        // Map events are delivered with a 200 ms delay
        binding.map.addMapListener(DelayedMapListener(this, 200L))
        // The events overlay lets this fragment receive the map long presses and taps handled above.
        binding.map.overlays.add(MapEventsOverlay(this))
        // Stored history and typed suggestions share one adapter, so whichever list arrives last
        // replaces the one shown.
        binding.rvSearches.adapter = historyAdapter
        binding.topRouteBar.txtAddressFrom.onFocusChangeListener = this
        binding.topRouteBar.txtAddressTo.onFocusChangeListener = this
        viewModel.observeHistory { histories -> historyAdapter.submitList(histories) }
        val suggestionCallback: (List<DestinationHistory>) -> Unit = { histories ->
            historyAdapter.submitList(histories)
        }

        // Each edit of either field stores the text and requests suggestions for it within the
        // current visible bounding box; the shared callback feeds the results into historyAdapter.
        binding.topRouteBar.txtAddressTo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                viewModel.setToLocationText(s.toString())
                viewModel.loadSuggestions(s.toString(), binding.map.boundingBox,
                    onResponse = suggestionCallback)
            }

        })
        binding.topRouteBar.txtAddressFrom.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                viewModel.setFromLocationText(s.toString())
                viewModel.loadSuggestions(s.toString(), binding.map.boundingBox,
                    onResponse = suggestionCallback)
            }

        })
    }

    /**
     * These getters give the base map fragment the views it controls; radarAnimation is backed by
     * btnSubscription.
     */
    override val zoomInButton: ImageView
        get() = binding.btnZoomIn
    override val zoomOutButton: ImageView
        get() = binding.btnZoomOut
    override val radarAnimation: LottieAnimationView
        get() = binding.btnSubscription
    override val followButton: ImageView
        get() = binding.btnNav
    override val connectionButton: ImageView
        get() = binding.btnInternet
    override val mapView: MapView
        get() = binding.map
    override val zoomButtons: LinearLayoutCompat
        get() = binding.zoomLayout
    override val progressBar: ProgressBar
        get() = binding.progressBar

}
