/*
 * Immutable radar point with coordinates and an integer type; speed may be null, and id defaults
 * to zero.
 */
package com.norvedex.radar.navigation.android2023.model

import androidx.annotation.Keep

@Keep
data class Radar(
    val lat: Double,
    val lng: Double,
    val type: Int,
    val speed: Int?,
    val id: Int = 0,
)
