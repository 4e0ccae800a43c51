package com.norvedex.radar.navigation.android2023.ui.home

import androidx.annotation.Keep
import com.daimajia.androidanimations.library.Techniques
import com.norvedex.radar.navigation.android2023.R
import com.norvedex.radar.navigation.android2023.model.SubCategory

/**
 * searchTitle is computed only at construction; later changes of lastSelectedPlaceCategory set it
 * explicitly. phoneNumberEnabled and phoneNumberAlpha follow placePhoneNumber: a null or empty
 * number gives alpha 0.5f.
 */
@Keep
data class PlaceInfo(
    var progressVisibility: Boolean = false,
    var showHideLayPlaceInfoTechnique: Techniques = Techniques.ZoomOut,
    var placePhoneNumber: String? = "",
    var byWalk: String = "",
    var byCar: String = "",
    var warningMessage: String = "",
    var lastSelectedPlaceCategory: SubCategory? = null,
    var searchTitle:Int = if( lastSelectedPlaceCategory != null) lastSelectedPlaceCategory.title else R.string.search,

    var address: String? = "",
    var locationName: String? = "",
    var distance: String? = ""
) {
    val phoneNumberEnabled: Boolean get() = !placePhoneNumber.isNullOrEmpty()
    val phoneNumberAlpha: Float get() = if (phoneNumberEnabled) 1f else 0.5f
}
