/*
 * Nests the current reading and the hourly and daily lists under one area; WeatherFragment shows
 * now itself and hands the whole bean to its day adapter.
 */
package com.belroto.network.model.app

import java.io.Serializable

/** The weather of an area: now, the coming 24 hours and 7 days (the first is today). */
data class WeatherBean(
    var areaCode: String = "",
    var areaName: String = "",
    var now: Now = Now(),
    var hours: ArrayList<Hour> = ArrayList(),
    var days: ArrayList<Day> = ArrayList()
) : Serializable {
    /**
     * isDay defaults to true and goes with weatherCode into WeatherIcons.of to choose the icon.
     */
    data class Now(var weatherCode: String = "", var weather: String = "", var temp: Int = 0, var isDay: Boolean = true) : Serializable

    data class Hour(var time: String = "", var weatherCode: String = "", var temp: Int = 0) : Serializable

    /**
     * A day keeps separate day and night codes, with temperatures as whole numbers.
     */
    data class Day(
        var date: String = "",
        var week: String = "",
        var dayCode: String = "",
        var nightCode: String = "",
        var weather: String = "",
        var tempMax: Int = 0,
        var tempMin: Int = 0
    ) : Serializable
}
