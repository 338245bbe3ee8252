package com.belroto.weather.bean

import java.io.Serializable

/** A day off (type 0) or a working day moved to a weekend (type 1), date as yyyy-MM-dd. */
data class HolidayBean(var date: String, var type: Int) : Serializable
