/*
 * Outcome of a repository call: the data, or an error code and message.
 */
package com.belroto.network.network

sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Error(val code: Int, val msg: String) : Result<Nothing>()
}
