/*
 * Describes one place record with coordinates and metadata; numeric fields default to -1, while
 * the string and tag fields are nullable and have no default.
 */
package com.norvedex.radar.navigation.android2023.model

import androidx.annotation.Keep

@Keep
data class Place(
    val type: String?,
    val id: Long = -1,
    val lat: Double = -1.0,
    val lon: Double = -1.0,
    val timestamp: String?,
    val version: Int = -1,
    val changeset: Int = -1,
    val user: String?,
    val uid: Long = -1,
    val tags: PlaceTag?
) {

}
