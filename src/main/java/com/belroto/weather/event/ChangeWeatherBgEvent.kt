package com.belroto.weather.event

/** The weather code now shown, for the main screen's background. */
data class ChangeWeatherBgEvent(val weatherCode: String)
