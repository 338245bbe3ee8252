package com.belroto.network.network

/**
 * Envelope of every backend answer: code 200 is success, msg says why otherwise.
 */
data class ApiResponse<T>(val code: Int, val msg: String?, val data: T?) {
    fun isSuccess() = code == SUCCESS

    companion object {
        const val SUCCESS = 200
    }
}
