/*
 * Holds address details that default to "Unknown", plus a map size that defaults to 0.
 */
package com.norvedex.radar.navigation.android2023.model

import androidx.annotation.Keep

@Keep
data class LocationInfo(
    val fullAddress: String? = "Unknown",
    val city: String? = "Unknown",
    val country: String? = "Unknown",
    val mapSize: Int = 0,
) {
    companion object {
        /**
         * Formats a size as text, for example 12 becomes "12 mb".
         */
        @JvmStatic
        fun mapSizeToStr(size: Int) = "$size mb"
    }
}
