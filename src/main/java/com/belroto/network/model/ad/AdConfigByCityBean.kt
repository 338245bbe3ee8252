/*
 * Serializable data holder of four mutable string fields, each defaulting to an empty string.
 */
package com.belroto.network.model.ad

import java.io.Serializable

data class AdConfigByCityBean(
    var userIp: String = "",
    var type: String = "",
    var cityName: String = "",
    var blackCity: String = "",
) : Serializable
