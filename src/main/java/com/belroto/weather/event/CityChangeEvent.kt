package com.belroto.weather.event

/**
 * The city list changed or a city was chosen: by locating, by adding, by deleting, or (all three
 * false) by a tap on the city at position of the list (the located city first).
 */
data class CityChangeEvent(val isLocation: Boolean, val isAdd: Boolean, val isDelete: Boolean, val position: Int)
