package com.belroto.weather.activity.self

import android.app.Activity
import android.widget.Toast
import com.belroto.network.cache.MMKVConstant
import com.belroto.network.cache.MMKVUtil
import com.belroto.network.net.Repositories
import com.belroto.network.network.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.gujun.android.span.Span

/** Makes this part of the login agreement text open the user agreement. */
fun Span.openUserAgreement(activity: Activity) {
    onClick = { AgreementActivity.start(activity, false) }
}

/** Makes this part of the login agreement text open the privacy policy. */
fun Span.openPrivacyPolicy(activity: Activity) {
    onClick = { AgreementActivity.start(activity, true) }
}

/** Exchanges WeChat's code for the backend's token, stores it and reads the user. */
suspend fun requestLogin(code: String, activity: LoginActivity) {
    when (val result = Repositories.appRepository.userLogin(code)) {
        is Result.Success -> {
            MMKVUtil.put(MMKVConstant.APP_TOKEN, result.data)
            activity.getUserMsg()
        }
        is Result.Error -> withContext(Dispatchers.Main) { showUserMsgError(result, activity) }
    }
}

/** Tells the user why login failed. */
fun showUserMsgError(result: Result.Error, activity: Activity) {
    Toast.makeText(activity, "登录失败：" + result.msg, Toast.LENGTH_LONG).show()
}
