/*
 * Holds the latitude and longitude returned by the key-based location request.
 */
package com.norvedex.radar.navigation.android2023.model

import androidx.annotation.Keep

@Keep
data class IpLocation(
    val lat: Double,
    val lon: Double,
)
