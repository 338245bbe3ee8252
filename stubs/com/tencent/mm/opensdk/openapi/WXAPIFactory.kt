/*
 * Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk) and for the WeChat app behind it,
 * which are not here: sendReq answers through the app's wxapi.WXEntryActivity, as WeChat does.
 * An auth request gets a new code (errCode 0), or a cancel (errCode -2) while WXStandIn.cancel is
 * set; a share is answered ok and kept in WXStandIn.shares. No sign-in service is reached.
 */
package com.tencent.mm.opensdk.openapi

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import java.util.UUID

object WXStandIn {
    var cancel = false
    val shares = mutableListOf<SendMessageToWX.Req>()
}

interface IWXAPIEventHandler {
    fun onReq(req: BaseReq?)
    fun onResp(resp: BaseResp?)
}

interface IWXAPI {
    fun registerApp(appId: String?): Boolean
    fun sendReq(req: BaseReq): Boolean
    fun handleIntent(intent: Intent?, handler: IWXAPIEventHandler?): Boolean
}

object WXAPIFactory {
    private const val TYPE = "_wx_type"
    private const val ERR_CODE = "_wx_err_code"
    private const val CODE = "_wx_code"
    private const val STATE = "_wx_state"

    fun createWXAPI(context: Context, appId: String?, checkSignature: Boolean): IWXAPI = object : IWXAPI {
        override fun registerApp(appId: String?) = true

        override fun sendReq(req: BaseReq): Boolean {
            val answer = Intent().setComponent(ComponentName(context.packageName, context.packageName + ".wxapi.WXEntryActivity"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            when (req) {
                is SendAuth.Req -> answer.putExtra(TYPE, req.type)
                    .putExtra(ERR_CODE, if (WXStandIn.cancel) BaseResp.ErrCode.ERR_USER_CANCEL else BaseResp.ErrCode.ERR_OK)
                    .putExtra(CODE, if (WXStandIn.cancel) null else "wx" + UUID.randomUUID().toString().take(12))
                    .putExtra(STATE, req.state)
                is SendMessageToWX.Req -> {
                    WXStandIn.shares.add(req)
                    answer.putExtra(TYPE, req.type).putExtra(ERR_CODE, BaseResp.ErrCode.ERR_OK)
                }
                else -> return false
            }
            context.startActivity(answer)
            return true
        }

        override fun handleIntent(intent: Intent?, handler: IWXAPIEventHandler?): Boolean {
            if (intent == null || handler == null || !intent.hasExtra(TYPE)) return false
            val resp = if (intent.getIntExtra(TYPE, 0) == SendAuth.TYPE) {
                SendAuth.Resp().apply {
                    code = intent.getStringExtra(CODE)
                    state = intent.getStringExtra(STATE)
                }
            } else {
                SendMessageToWX.Resp()
            }
            resp.errCode = intent.getIntExtra(ERR_CODE, BaseResp.ErrCode.ERR_OK)
            handler.onResp(resp)
            return true
        }
    }
}
