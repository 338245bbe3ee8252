package com.belroto.gmsdk.ad

import android.content.Context
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.belroto.gmsdk.config.AppConfig
import com.belroto.network.cache.MMKVConstant
import com.belroto.network.cache.MMKVUtil
import com.belroto.network.net.Repositories

object PangleManager {
    /** Initialises the ad SDK with the app's id and name; TTAdSdk.start runs later, in initSdk. */
    fun initPangle(context: Context, appConfig: AppConfig) {
        TTAdSdk.init(
            context,
            TTAdConfig.Builder()
                .appId(appConfig.pangleAppId)
                .appName(appConfig.appName)
                .useMediation(true)
                .build()
        )
    }

    /** Sends the stored OAID and the latest blacklist message to the backend. */
    suspend fun uploadOaid(context: Context, msg: String) {
        Repositories.adRepository.recordCreateErrorLog("oaid:${MMKVUtil.getString(MMKVConstant.APP_OAID)};$msg")
    }
}
