package com.belroto.weather.views.extension

import android.widget.TextView
import androidx.annotation.DrawableRes

/** Puts the drawable left of the text, at its own size. */
fun TextView.setDrawableLeft(@DrawableRes resId: Int) {
    setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0)
}
