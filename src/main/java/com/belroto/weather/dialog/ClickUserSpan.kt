/*
 * Draws the link in the main colour without underline and, on click, starts AgreementActivity with
 * false; ClickPrivacySpan extends it, keeping the drawing and changing only the click target.
 */
package com.belroto.weather.dialog

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.belroto.weather.R
import com.belroto.weather.activity.self.AgreementActivity

/** 《用户协议》 in the agreement dialog: opens the user agreement. */
open class ClickUserSpan(private val context: Context) : ClickableSpan() {
    override fun onClick(widget: View) = AgreementActivity.start(context, false)

    override fun updateDrawState(ds: TextPaint) {
        ds.color = ContextCompat.getColor(context, R.color.color_main)
        ds.isUnderlineText = false
    }
}
