/*
 * Defines a fixed set of place categories, each pairing a title string resource and an icon
 * resource with its own list of subcategories. Each subcategory carries a filter string whose
 * alternatives are separated by |, plus a pin icon resource, and a few also set a categoryFilter.
 * A separate list in the companion object offers a shorter pick list of subcategories with their
 * own list icons and two entries that are not searches. Both collections are built once, when the
 * enum class is initialised, and are read-only lists.
 */
package com.norvedex.radar.navigation.android2023.model

import androidx.annotation.Keep
import com.norvedex.radar.navigation.android2023.R

/**
 * The id is separate from declaration order. SHOPPING is declared third (ordinal 2) but has id 3,
 * and SERVICES is declared fourth (ordinal 3) with id 2, so a lookup by id and a lookup by ordinal
 * or entries index give different constants. title and icon are resource ids from R, not the text
 * or images themselves.
 */
@Keep
enum class PlaceCategory(
    val id: Int,
    val title: Int,
    val icon: Int,
    val subCategories: List<SubCategory>,
) {
    /**
     * Bars and coffee share the same pin icon.
     */
    FOOD_DRINK(
        0,
        R.string.food_drink,
        R.drawable.ic_cat_menu_list_1,
        listOf(
            SubCategory(
                R.string.restaurant,
                filter = "restaurant|fast_food",
                actionIcon = R.drawable.ic_pin_restaurant
            ),
            SubCategory(R.string.bars, filter = "pub|bar", actionIcon = R.drawable.ic_pin_coffee),
            SubCategory(
                R.string.coffee,
                filter = "cafe",
                actionIcon = R.drawable.ic_pin_coffee
            ),
            SubCategory(
                R.string.takeout,
                filter = "takeout",
                actionIcon = R.drawable.ic_pin_attractions
            ),
            SubCategory(R.string.delivery, filter = "delivery", actionIcon = R.drawable.ic_pin_others),
        )
    ),
    /**
     * Seven of the nine subcategories here use the attractions pin; only gym (others pin) and
     * movies (cinema pin) differ.
     */
    THINGS_TO_DO(
        1,
        R.string.things_todo,
        R.drawable.ic_cat_menu_list_2,
        listOf(
            SubCategory(R.string.parks, filter = "park", actionIcon = R.drawable.ic_pin_attractions),
            SubCategory(R.string.gym, filter = "gym", actionIcon = R.drawable.ic_pin_others),
            SubCategory(
                R.string.art,
                filter = "art|arts_centre",
                actionIcon = R.drawable.ic_pin_attractions
            ),
            SubCategory(
                R.string.attractions,
                filter = "attraction|events_venue|exhibition_centre|theatre",
                actionIcon = R.drawable.ic_pin_attractions
            ),
            SubCategory(
                R.string.night_life,
                filter = "nightlife|nightclub",
                actionIcon = R.drawable.ic_pin_attractions
            ),
            SubCategory(
                R.string.live_music,
                filter = "live music",
                actionIcon = R.drawable.ic_pin_attractions
            ),
            SubCategory(R.string.movies, filter = "movie", actionIcon = R.drawable.ic_pin_cinema),
            SubCategory(R.string.museums, filter = "museum", actionIcon = R.drawable.ic_pin_attractions),
            SubCategory(
                R.string.library,
                filter = "library|toy_library",
                actionIcon = R.drawable.ic_pin_attractions
            ),
            )
    ),
    /**
     * Only grocery sets categoryFilter here ("shop"); the other eight leave it at SubCategory's
     * default. Its filter, pin and categoryFilter match the grocery entry in
     * createSubCategoryList, so changing one without the other makes the two grocery entries
     * disagree.
     */
    SHOPPING(
        3,
        R.string.shopping,
        R.drawable.ic_cat_menu_list_3,
        listOf(
            SubCategory(R.string.grocery, filter = "supermarket", actionIcon = R.drawable.ic_pin_groceries, categoryFilter = "shop"),
            SubCategory(
                R.string.beauty_supplies,
                filter = "beauty supply",
                actionIcon = R.drawable.ic_pin_others
            ),
            SubCategory(
                R.string.car_dealers,
                filter = "car dealer",
                actionIcon = R.drawable.ic_pin_others
            ),
            SubCategory(
                R.string.home_garden,
                filter = "home garden",
                actionIcon = R.drawable.ic_pin_others
            ),
            SubCategory(
                R.string.apparel,
                filter = "apparel",
                actionIcon = R.drawable.ic_pin_others
            ),
            SubCategory(
                R.string.shopping_centers,
                filter = "shopping_center",
                actionIcon = R.drawable.ic_pin_shopping
            ),
            SubCategory(
                R.string.electronics,
                filter = "electronics",
                actionIcon = R.drawable.ic_pin_shopping
            ),
            SubCategory(
                R.string.sporting_goods,
                filter = "sporting goods",
                actionIcon = R.drawable.ic_pin_shopping
            ),
            SubCategory(
                R.string.convenience_stores,
                filter = "convenience store",
                actionIcon = R.drawable.ic_pin_shopping
            ),
        )
    ),
    /**
     * Of the twelve subcategories, only hotels sets categoryFilter ("tourism"). The term pharmacy
     * appears both inside the hospitals filter and as the whole pharmacies filter, so the same
     * term is listed under two subcategories of this category.
     */
    SERVICES(
        2,
        R.string.services,
        R.drawable.ic_cat_menu_list_4,
        listOf(
            SubCategory(R.string.hotels, filter = "hotel", actionIcon = R.drawable.ic_pin_hotel, categoryFilter = "tourism"),
            SubCategory(R.string.atm, filter = "atm", actionIcon = R.drawable.ic_pin_bank),
            SubCategory(
                R.string.beauty_salons,
                filter = "beauty salon",
                actionIcon = R.drawable.ic_pin_others
            ),
            SubCategory(
                R.string.car_rental,
                filter = "car_rental|car_sharing",
                actionIcon = R.drawable.ic_pin_shopping
            ),
            SubCategory(
                R.string.car_wash,
                filter = "car_wash",
                actionIcon = R.drawable.ic_pin_shopping
            ),
            SubCategory(
                R.string.dry_cleaning,
                filter = "dry_cleaning",
                actionIcon = R.drawable.ic_pin_others
            ),
            SubCategory(
                R.string.chargin_stations,
                filter = "charging_station",
                actionIcon = R.drawable.ic_pin_gas
            ),
            SubCategory(R.string.gas, filter = "gas|fuel", actionIcon = R.drawable.ic_pin_gas),
            SubCategory(
                R.string.hospitals,
                filter = "hospital|baby_hatch|doctor|dentist|nursing_home|pharmacy|social_facility|veterinary",
                actionIcon = R.drawable.ic_pin_hospital
            ),
            SubCategory(
                R.string.mail_shipping,
                filter = "mail_shipping",
                actionIcon = R.drawable.ic_pin_shopping
            ),
            SubCategory(
                R.string.parking,
                filter = "parking|traffic_park|bicycle_parking|motorcycle_parking|parking_entrance|parking_space",
                actionIcon = R.drawable.ic_pin_others
            ),
            SubCategory(R.string.pharmacies, filter = "pharmacy", actionIcon = R.drawable.ic_pin_hospital)
        )
    ),
    /**
     * The semicolon ends the constant list; Kotlin requires it here because the companion object
     * follows the constants.
     */
    ;

    /**
     * Members here belong to the enum class rather than to any constant and are reached as
     * PlaceCategory.createSubCategoryList.
     */
    companion object {
        /**
         * Unlike the enum subcategories, every search entry here sets icon as well as actionIcon.
         * Several repeat an enum entry's filter and pin: restaurant, coffee, grocery, gas,
         * hospitals, hotels and attractions. The shopping entry searches mall with categoryFilter
         * shop, unlike the SHOPPING category. Fourteen search entries come before two with an
         * empty filter and type ITEM_TYPE_REFRESH or ITEM_TYPE_MORE, sixteen items in all; refresh
         * sets no icon and more sets only icon.
         */
        val createSubCategoryList = listOf(
            SubCategory(R.string.restaurant, filter = "restaurant|fast_food", icon = R.drawable.ic_restaurant, actionIcon = R.drawable.ic_pin_restaurant),
            SubCategory(R.string.bus_station, filter = "bus_stop", icon = R.drawable.ic_bus_station, actionIcon = R.drawable.ic_pin_bus_station, categoryFilter = "highway"),
            SubCategory(R.string.hotels, filter = "hotel", icon = R.drawable.ic_hotels, actionIcon = R.drawable.ic_pin_hotel, categoryFilter = "tourism"),
            SubCategory(R.string.coffee, filter = "cafe", icon = R.drawable.ic_coffee, actionIcon = R.drawable.ic_pin_coffee),
            SubCategory(R.string.grocery, filter = "supermarket", icon = R.drawable.ic_groceries, actionIcon = R.drawable.ic_pin_groceries, categoryFilter = "shop"),
            SubCategory(R.string.gas, filter = "gas|fuel", icon = R.drawable.ic_gas, actionIcon = R.drawable.ic_pin_gas),
            SubCategory(R.string.shopping, filter = "mall", icon = R.drawable.ic_shopping, actionIcon = R.drawable.ic_pin_shopping, categoryFilter = "shop"),
            SubCategory(R.string.hospitals, filter = "hospital|baby_hatch|doctor|dentist|nursing_home|pharmacy|social_facility|veterinary", icon = R.drawable.ic_hospital, actionIcon = R.drawable.ic_pin_hospital),
            SubCategory(R.string.school, filter = "school|college|dancing_school|driving_school|first_aid_school|kindergarten|language_school|music_school", icon = R.drawable.ic_school, actionIcon = R.drawable.ic_pin_school),
            SubCategory(R.string.cinema, filter = "cinema", icon = R.drawable.ic_cinema, actionIcon = R.drawable.ic_pin_cinema),
            SubCategory(R.string.place_worship, filter = "place_of_worship|funeral_hall", icon = R.drawable.ic_placeof_worship, actionIcon = R.drawable.ic_pin_placeof_worship),
            SubCategory(R.string.attractions, filter = "attraction|events_venue|exhibition_centre|theatre", icon = R.drawable.ic_attractions, actionIcon = R.drawable.ic_pin_attractions),
            SubCategory(R.string.police, filter = "police", icon = R.drawable.ic_police, actionIcon = R.drawable.ic_pin_police),
            SubCategory(R.string.bank, filter = "bank|bureau_de_change", icon = R.drawable.ic_bank, actionIcon = R.drawable.ic_pin_bank),
            SubCategory(R.string.refresh_search, filter = "", type = SubCategory.ITEM_TYPE_REFRESH),
            SubCategory(R.string.more, filter = "", icon = R.drawable.ic_more, type = SubCategory.ITEM_TYPE_MORE),
        )
    }
}
