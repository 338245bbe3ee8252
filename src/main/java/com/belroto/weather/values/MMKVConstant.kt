package com.belroto.weather.values

/** Keys of the app's own values in MMKV. */
object MMKVConstant {
    /** The added cities, a JSON list of AreaListBean. */
    const val ADD_CITY = "add_city"

    /** The located city, a JSON LocationBean. */
    const val LOCATION_CITY = "location_city"
}
