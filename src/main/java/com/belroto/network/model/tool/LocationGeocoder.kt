/*
 * Holds the parsed reply of a reverse-geocoding lookup: a status code and message, plus a Result
 * with the formatted address, the coordinate and an address breakdown. Each nested field starts as
 * an empty string or 0.0, and every class is Serializable so the whole object can be passed along
 * in one piece.
 */
package com.belroto.network.model.tool

import java.io.Serializable

/** 地图逆编码获取位置信息描述
 *
 * @param result 解析结果
 * @param msg 状态说明
 * @param status 状态码
 **/
data class LocationGeocoder(
    var result: Result,
    var msg: String,
    var status: String
) : Serializable {

    class Result : Serializable {
        var formatted_address: String = ""
        var location: Location = Location()
        var addressComponent: AddressComponent = AddressComponent()
    }

    /**
     * Codes, positions and distances are all kept as strings, so a caller must parse them before
     * doing any arithmetic.
     */
    class AddressComponent : Serializable {
        var address: String = ""
        var town: String = ""
        var nation: String = ""
        var city: String = ""
        var county_code: String = ""
        var poi_position: String = ""
        var county: String = ""
        var city_code: String = ""
        var poi: String = ""
        var province_code: String = ""
        var address_position: String = ""
        var town_code: String = ""
        var province: String = ""
        var road: String = ""
        var road_distance: String = ""
        var address_distance: String = ""
        var poi_distance: String = ""
    }

    /**
     * Both values start at 0.0, so an unset coordinate looks the same as a real point at zero.
     */
    class Location : Serializable {
        var lat: Double = 0.0
        var lon: Double = 0.0
    }

}
