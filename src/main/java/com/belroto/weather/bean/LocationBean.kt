/*
 * Serializable holder of a located place: province, city, area, area code, coordinates.
 */
package com.belroto.weather.bean

import java.io.Serializable

data class LocationBean(
    var province: String,
    var city: String,
    var area: String,
    var areaCode: String,
    var lon: Double,
    var lat: Double
) : Serializable
