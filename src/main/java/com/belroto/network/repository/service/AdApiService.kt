/*
 * Declares the ad-side HTTP calls as Retrofit suspend functions: two GETs fetch ad configuration,
 * and three form-encoded POSTs send reports, records and error logs, each answered inside
 * ApiResponse.
 */
package com.belroto.network.repository.service

import com.belroto.network.model.ad.AdConfigBean
import com.belroto.network.model.ad.AdConfigByCityBean
import com.belroto.network.network.ApiResponse

import java.util.HashMap

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AdApiService {


    @GET("/dmc/config/getAdConfig")
    suspend fun getAdConfig(@Query("oaid") oaid: String): ApiResponse<AdConfigBean>

    @GET("/dmc/config/getConfigByCity")
    suspend fun getConfigByCity(): ApiResponse<AdConfigByCityBean>

    @POST("/dmc/vivo/server/upload")
    @FormUrlEncoded
    suspend fun upLoadReport(@FieldMap params: HashMap<String, String>): ApiResponse<*>

    @POST("/dmc/record/create")
    @FormUrlEncoded
    suspend fun recordCreate(@FieldMap params: HashMap<String, String>): ApiResponse<*>

    /**
     * Sends the whole log text as one form field named log; the response payload type is left
     * open.
     */
    @POST("/dmc/record/createErrorLog")
    @FormUrlEncoded
    suspend fun recordCreateErrorLog(@Field("log") log: String): ApiResponse<*>

}
