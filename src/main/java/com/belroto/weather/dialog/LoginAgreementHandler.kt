package com.belroto.weather.dialog

import android.content.Context
import com.belroto.weather.activity.self.AgreementActivity

/** Opens the agreement that a tap on the login agreement text names. */
class LoginAgreementHandler(private val context: Context) {
    fun openUserAgreement() = AgreementActivity.start(context, false)

    fun openPrivacyPolicy() = AgreementActivity.start(context, true)
}
