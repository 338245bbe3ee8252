/*
 * Builds and sends WeChat OpenSDK requests. Each call gets a fresh IWXAPI registered under
 * Constant.wxId, then sends either a login auth request or a share of the app's web page to a
 * single chat. WeChat delivers the auth answer to WXEntryActivity, which reuses api() to handle
 * it.
 */
package com.belroto.weather.utils

import android.app.Activity
import android.content.Context
import com.belroto.weather.R
import com.belroto.weather.values.Constant
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object WxUtils {
    /**
     * A new API object is created and registered on every call rather than kept, so callers need
     * no setup step or call order.
     */
    fun api(context: Context): IWXAPI =
        WXAPIFactory.createWXAPI(context, Constant.wxId, true).apply { registerApp(Constant.wxId) }

    /** Asks WeChat for an auth code; the answer comes to wxapi.WXEntryActivity. */
    fun wxLogin(activity: Activity) {
        api(activity).sendReq(SendAuth.Req().apply {
            scope = "snsapi_userinfo"
            state = "weather_login"
        })
    }

    /** Shares the app's link to a WeChat chat as a web page. */
    fun shareUrl(context: Context) {
        val message = WXMediaMessage(WXWebpageObject(Constant.shareUrl)).apply {
            title = context.getString(R.string.app_name)
            description = "实时天气、24小时与7天预报"
        }
        api(context).sendReq(SendMessageToWX.Req().apply {
            this.message = message
            scene = SendMessageToWX.Req.WXSceneSession
            // The timestamp makes each share's transaction string distinct, so a response can be
            // matched to the request that caused it.
            transaction = "share" + System.currentTimeMillis()
        })
    }
}
