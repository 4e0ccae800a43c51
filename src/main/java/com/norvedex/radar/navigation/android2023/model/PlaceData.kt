/*
 * Holds the places Gson reads from a JSON "elements" array.
 */
package com.norvedex.radar.navigation.android2023.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PlaceData(
    @SerializedName("elements") val places: List<Place> = ArrayList()
) {

}
