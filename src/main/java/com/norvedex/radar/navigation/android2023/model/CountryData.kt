/*
 * Pairs a country name with a count of maps for that country.
 */
package com.norvedex.radar.navigation.android2023.model

import androidx.annotation.Keep

@Keep
data class CountryData(
    val countryName: String,
    val countryMapCount: Int,
)
