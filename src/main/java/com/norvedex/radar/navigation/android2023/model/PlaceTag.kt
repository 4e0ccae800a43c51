/*
 * Holds a place's tag values; any of the four may be null.
 */
package com.norvedex.radar.navigation.android2023.model

import androidx.annotation.Keep

@Keep
data class PlaceTag(
    val amenity: String?,
    val cuisine: String?,
    val name: String?,
    val phone: String?
) {

}
