package com.belroto.weather.utils

import android.content.Context
import com.belroto.weather.R

object WeatherIcons {
    /** icon_day_<code> or icon_night_<code>; icon_day_undefined for a code without an icon. */
    fun of(context: Context, code: String, isDay: Boolean): Int {
        val id = context.resources.getIdentifier("icon_${if (isDay) "day" else "night"}_$code", "mipmap", context.packageName)
        return if (id != 0) id else R.mipmap.icon_day_undefined
    }
}
