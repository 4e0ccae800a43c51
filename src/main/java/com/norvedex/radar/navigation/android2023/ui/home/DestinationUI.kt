/*
 * Holds mutable display state for the from and to destination inputs: field texts, clear-button
 * and show-on-map flags, and a View visibility constant. showOnMapText holds a string resource id,
 * not text.
 */
package com.norvedex.radar.navigation.android2023.ui.home

import android.view.View
import androidx.annotation.Keep
import com.norvedex.radar.navigation.android2023.R

@Keep
data class DestinationUI(
    var showOnMapVisible: Boolean = false,
    var showOnMapText: Int = R.string.select_on_map,
    var enableShowOnMap: Boolean = false,
    var showOnMapAlpha: Float = 1f,
    var fromLocationInfo: String = "",
    var toLocationInfo: String = "",
    var showClearBtnTo: Boolean = false,
    var showClearBtnFrom: Boolean = false,
    var btnSelectLocationVisibility: Int = View.GONE,
)
