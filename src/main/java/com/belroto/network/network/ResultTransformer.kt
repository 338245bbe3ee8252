package com.belroto.network.network

import kotlin.coroutines.cancellation.CancellationException

/**
 * Turns a service call into a Result: a refused answer (code other than 200) or a failed request
 * becomes Result.Error.
 */
object ResultTransformer {
    /** The answer's data as it is; it may be null where the call's type allows it. */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> asResult(call: suspend () -> ApiResponse<out T?>): Result<T> =
        request(call) { Result.Success(it.data as T) }

    /**
     * transform takes the data and fails the call when there is none; mapper takes the data
     * even when it is null.
     */
    suspend fun <T : Any, R> asResult(
        call: suspend () -> ApiResponse<out T?>,
        transform: ((T) -> R)? = null,
        mapper: ((T?) -> R)? = null
    ): Result<R> = request(call) { response ->
        val data = response.data
        when {
            mapper != null -> Result.Success(mapper(data))
            transform != null && data != null -> Result.Success(transform(data))
            else -> Result.Error(response.code, "no data")
        }
    }

    private suspend fun <T, R> request(
        call: suspend () -> ApiResponse<out T?>,
        onSuccess: (ApiResponse<out T?>) -> Result<R>
    ): Result<R> = try {
        val response = call()
        if (response.isSuccess()) onSuccess(response) else Result.Error(response.code, response.msg ?: "")
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.Error(-1, e.message ?: e.toString())
    }
}
