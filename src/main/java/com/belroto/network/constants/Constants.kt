package com.belroto.network.constants

/**
 * Values that NetWorkSdk.init hands in, read by the repositories and the request headers.
 */
object Constants {
    var appUrl = ""
    var adUrl = ""
    var projectId = ""
    var appCode = ""
    var channel = ""
    var isDebug = false

    /** AES key (16 bytes) of the goodsAddCount sign; the backend checks the sign with it. */
    const val aesStrAddCount = "0000000000000000"
}
