/*
 * Builds the login agreement line as one spannable text with two clickable titles, each forwarding
 * to LoginAgreementHandler.
 */
package com.belroto.weather.views

import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.widget.TextView
import com.belroto.weather.dialog.LoginAgreementHandler
import me.gujun.android.span.span

object Theme {
    /** "请阅读并同意《用户协议》和《隐私政策》", each title opening its text through handler. */
    fun setLoginAgreement(textView: TextView, handler: LoginAgreementHandler) {
        textView.text = span {
            span("请阅读并同意")
            span("《用户协议》") { onClick = { handler.openUserAgreement() } }
            span("和")
            span("《隐私政策》") { onClick = { handler.openPrivacyPolicy() } }
        }.build()
        // Span clicks only fire when the TextView uses LinkMovementMethod; the transparent
        // highlight hides the tap flash on the clickable titles.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.highlightColor = Color.TRANSPARENT
    }
}
