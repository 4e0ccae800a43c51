/*
 * Serializable, immutable list item that pairs a title and a filter string with integer icon, type
 * and action icon fields; categoryFilter defaults to amenity.
 */
package com.norvedex.radar.navigation.android2023.model

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class SubCategory(
    val title: Int,
    val filter: String,
    val icon: Int = ITEM_TYPE_DEFAULT,
    val type: Int = ITEM_TYPE_DEFAULT,
    val actionIcon: Int = ITEM_TYPE_DEFAULT,
    val categoryFilter: String = "amenity"
) : Serializable {

    /**
     * ITEM_TYPE_DEFAULT, zero, is also the default for icon, type and actionIcon.
     */
    companion object {
        const val ITEM_TYPE_DEFAULT = 0
        /**
         * Further named type constants, each distinct from the zero default.
         */
        const val ITEM_TYPE_REFRESH = 1
        const val ITEM_TYPE_MORE = 2
    }
}
