/*
 * Mutable user settings in which every property has a default, so User() gives a New York, USA
 * profile in kilometres with zero coordinates and counters.
 */
package com.norvedex.radar.navigation.android2023.model

import androidx.annotation.Keep

@Keep
data class User(
    var displayCountry: String = "USA",
    var displayCity: String = "New York",
    var downloads: List<Maps> = emptyList(),
    var lastKnownLatitude: Double = 0.00,
    var lastKnownLongitude:Double = 0.00,
    var zoomButtonsEnabled: Boolean = true,
    var compassCalibrationEnabled: Boolean = true,
    var measurement: DistanceUnit = DistanceUnit.KM,
    var chatUsageCount: Int = 0,
    var id: Int = 0,
) {


    /**
     * Each constant keeps its label private, and getLabel returns it; for example, MILES gives
     * mph.
     */
    enum class DistanceUnit(private val label: String) {
        KM("km"),
        MILES("mph");

        fun getLabel() = label
    }
}
