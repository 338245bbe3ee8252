/* Stand-in for the WeChat OpenSDK (see openapi/WXAPIFactory.kt). */
package com.tencent.mm.opensdk.modelbase

abstract class BaseReq {
    var transaction: String? = null
    abstract val type: Int
}

abstract class BaseResp {
    object ErrCode {
        const val ERR_OK = 0
        const val ERR_USER_CANCEL = -2
    }

    var errCode = ErrCode.ERR_OK
    abstract val type: Int
}
