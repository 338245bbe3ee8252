package com.belroto.network.model.event

/** WeChat's answer to an auth request: errCode 0 carries the code to log in with. */
data class WeChatAuthEvent(val errCode: Int, val code: String)
