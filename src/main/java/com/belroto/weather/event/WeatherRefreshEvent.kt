package com.belroto.weather.event

/** Reload the weather; position 0 is the located city. */
data class WeatherRefreshEvent(val position: Int)
