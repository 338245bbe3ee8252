/*
 * Receives the intents that WeChat sends back, whether it creates the activity or reuses it. Each
 * intent is passed to a freshly registered IWXAPI with this activity as the handler, and the
 * activity finishes at once. Only auth responses travel further, as EventBus events.
 */
package com.belroto.weather.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.belroto.network.model.event.WeChatAuthEvent
import com.belroto.weather.utils.WxUtils
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import org.greenrobot.eventbus.EventBus

/** WeChat calls this back with its answers; an auth answer is posted as WeChatAuthEvent. */
class WXEntryActivity : Activity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WxUtils.api(this).handleIntent(intent, this)
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in step with the newest callback when a running instance is
        // reused.
        setIntent(intent)
        WxUtils.api(this).handleIntent(intent, this)
        finish()
    }

    override fun onReq(req: BaseReq?) {}

    override fun onResp(resp: BaseResp?) {
        if (resp is SendAuth.Resp) {
            // A null code is posted as "", so subscribers get a non-null string and must read
            // errCode to tell success from failure.
            EventBus.getDefault().post(WeChatAuthEvent(resp.errCode, resp.code ?: ""))
        }
    }
}
