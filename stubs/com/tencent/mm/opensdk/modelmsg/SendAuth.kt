/* Stand-in for the WeChat OpenSDK (see openapi/WXAPIFactory.kt). */
package com.tencent.mm.opensdk.modelmsg

import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp

object SendAuth {
    const val TYPE = 1

    class Req : BaseReq() {
        var scope: String? = null
        var state: String? = null
        override val type = TYPE
    }

    class Resp : BaseResp() {
        var code: String? = null
        var state: String? = null
        override val type = TYPE
    }
}

object SendMessageToWX {
    const val TYPE = 2

    class Req : BaseReq() {
        var message: WXMediaMessage? = null
        var scene = WXSceneSession
        override val type = TYPE

        companion object {
            /**
             * Only the chat scene exists here; the SDK also defines timeline and favorite scenes.
             */
            const val WXSceneSession = 0
        }
    }

    class Resp : BaseResp() {
        override val type = TYPE
    }
}

class WXWebpageObject(var webpageUrl: String? = null)

class WXMediaMessage(var mediaObject: WXWebpageObject? = null) {
    var title: String? = null
    var description: String? = null
}
