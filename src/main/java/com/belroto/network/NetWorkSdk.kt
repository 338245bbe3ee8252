package com.belroto.network

import android.content.Context
import com.belroto.network.constants.Constants
import com.tencent.mmkv.MMKV

/**
 * Entry point of the network library: keeps the hosts and the values that every request sends,
 * and starts the key-value storage. Must run before any repository call.
 */
object NetWorkSdk {
    fun init(
        context: Context,
        appUrl: String,
        adUrl: String,
        projectId: String,
        appCode: String,
        channel: String,
        isDebug: Boolean
    ) {
        MMKV.initialize(context.applicationContext)
        Constants.appUrl = appUrl
        Constants.adUrl = adUrl
        Constants.projectId = projectId
        Constants.appCode = appCode
        Constants.channel = channel
        Constants.isDebug = isDebug
    }
}
