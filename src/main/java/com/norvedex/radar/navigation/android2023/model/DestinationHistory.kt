/*
 * Holds one place returned by the search request in ApiUtils. Its snake_case fields match the JSON
 * keys that Gson maps by name.
 */
package com.norvedex.radar.navigation.android2023.model

import androidx.annotation.Keep
import androidx.recyclerview.widget.DiffUtil

@Keep
data class DestinationHistory(
    val place_id: String,
    val licence: String,
    val osm_type: String,
    val osm_id: Long,
    val lat: String,
    val lon: String,
    val type: String,
    val place_rank: String,
    val importance: Double,
    val addresstype: String,
    val name: String,
    val display_name: String,
) {
    companion object {
        val comparator = object : DiffUtil.ItemCallback<DestinationHistory>() {
            // Identity compares hash codes built from all twelve fields, so entries count as the
            // same item only when their data matches, apart from hash collisions.
            override fun areItemsTheSame(oldItem: DestinationHistory, newItem: DestinationHistory) = oldItem.hashCode() == newItem.hashCode()
            override fun areContentsTheSame(oldItem: DestinationHistory, newItem: DestinationHistory) = oldItem == newItem
        }
    }
}
