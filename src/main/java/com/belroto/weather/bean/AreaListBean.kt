package com.belroto.weather.bean

import java.io.Serializable

/** An area of the area list: its six-digit code and the name shown. */
data class AreaListBean(var areaCode: String = "", var name: String = "") : Serializable
