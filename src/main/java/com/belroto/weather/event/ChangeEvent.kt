package com.belroto.weather.event

/** A change of state; type 1: the user became an ad VIP. */
data class ChangeEvent(val type: Int)
