package com.belroto.weather.values

import com.belroto.weather.bean.LocationBean

object Common {
    /** The last located city, once located in this run. */
    var locationBean: LocationBean? = null
}
