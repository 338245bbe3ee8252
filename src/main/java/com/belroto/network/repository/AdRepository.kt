/*
 * Declares the ad network calls as suspend functions, and each one returns a Result that wraps its
 * typed payload.
 */
package com.belroto.network.repository

import com.belroto.network.model.ad.AdConfigBean
import com.belroto.network.model.ad.AdConfigByCityBean
import com.belroto.network.network.Result

import java.util.HashMap

interface AdRepository {
    suspend fun getAdConfig(oaid: String, imei: String): Result<AdConfigBean>
    /**
     * Calls that return Result<Any> carry no typed payload for the caller to use.
     */
    suspend fun recordCreate(params: HashMap<String, String>): Result<Any>
    suspend fun upLoadReport(params: HashMap<String, String>): Result<Any>
    suspend fun getConfigByCity(): Result<AdConfigByCityBean>
    suspend fun recordCreateErrorLog(log: String): Result<Any>
}
