/*
 * Describes one map entry with location text, coordinates and size; only isUpdateAvailable can
 * change.
 */
package com.norvedex.radar.navigation.android2023.model

import androidx.annotation.Keep

@Keep
data class Maps(
    val displayName: String,
    val country: String,
    val city: String,
    val address: String,
    var isUpdateAvailable: Boolean = false,
    val latitude: Double,
    val longitude: Double,
    val size: Int
) {

}
