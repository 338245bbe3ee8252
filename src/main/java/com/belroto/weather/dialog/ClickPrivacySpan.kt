package com.belroto.weather.dialog

import android.content.Context
import android.view.View
import com.belroto.weather.activity.self.AgreementActivity

/** 《隐私政策》 in the agreement dialog: opens the privacy policy. */
class ClickPrivacySpan(private val context: Context) : ClickUserSpan(context) {
    override fun onClick(widget: View) = AgreementActivity.start(context, true)
}
