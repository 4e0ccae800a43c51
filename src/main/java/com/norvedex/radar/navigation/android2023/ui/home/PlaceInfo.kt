package com.norvedex.radar.navigation.android2023.ui.home

import androidx.annotation.Keep
import animation.ScreenAnimation
import com.norvedex.radar.navigation.android2023.R
import com.norvedex.radar.navigation.android2023.model.SubCategory

/**
 * phoneNumberEnabled, phoneNumberAlpha and searchTitle are set only at construction, so later
 * changing placePhoneNumber or lastSelectedPlaceCategory keeps old values. A null or empty number
 * gives alpha 0.5f.
 */
@Keep
data class PlaceInfo(
    var progressVisibility: Boolean = false,
    var showHideLayPlaceInfoTechnique: ScreenAnimation = ScreenAnimation.ZoomOut,
    var placePhoneNumber: String? = "",
    val phoneNumberEnabled: Boolean = !placePhoneNumber.isNullOrEmpty(),
    val phoneNumberAlpha: Float = if (phoneNumberEnabled) 1f else 0.5f,
    var byWalk: String = "",
    var byCar: String = "",
    var warningMessage: String = "",
    var lastSelectedPlaceCategory: SubCategory? = null,
    var searchTitle:Int = if( lastSelectedPlaceCategory != null) lastSelectedPlaceCategory!!.title else R.string.search,

    var address: String? = "",
    var locationName: String? = "",
    var distance: String? = ""
)
