/*
 * Implements AdRepository by calling AdApiService through Retrofit and turning each response into
 * a Result with ResultTransformer.asResult. Two service instances point at Constants.adUrl: one
 * comes from the default createRetrofit setup, and the other passes an extra false argument and is
 * used only by getConfigByCity. Both are created lazily, so no Retrofit instance exists until the
 * first ad call.
 */
package com.belroto.network.repository.impl

import com.belroto.network.constants.Constants
import com.belroto.network.model.ad.AdConfigBean
import com.belroto.network.model.ad.AdConfigByCityBean
import com.belroto.network.net.NetworkFactory
import com.belroto.network.network.Result
import com.belroto.network.network.ResultTransformer
import com.belroto.network.repository.AdRepository
import com.belroto.network.repository.service.AdApiService

import java.util.HashMap

/**
 * 广告仓库层
 */
class AdRepositoryImpl : AdRepository {
    /**
     * Built on first access and reused for every later call except getConfigByCity.
     */
    private val adService by lazy {
        NetworkFactory.createRetrofit(Constants.adUrl).create(AdApiService::class.java)
    }

    /**
     * The only difference from adService is the false argument passed to createRetrofit.
     */
    private val adServiceNullOaid by lazy {
        NetworkFactory.createRetrofit(Constants.adUrl,false).create(AdApiService::class.java)
    }
    override suspend fun getAdConfig(oaid: String, imei: String): Result<AdConfigBean> {
        // Before it is returned, the raw response goes through adConfigMapper to produce the
        // AdConfigBean.
        return ResultTransformer.asResult( { adService.getAdConfig(oaid)}, mapper = ::adConfigMapper)
    }

    override suspend fun recordCreate(params: HashMap<String, String>): Result<Any> {
        return ResultTransformer.asResult ({adService.recordCreate(params) })
    }

    override suspend fun upLoadReport(params: HashMap<String, String>): Result<Any> {
        return ResultTransformer.asResult({adService.upLoadReport(params)})
    }

    override suspend fun getConfigByCity(): Result<AdConfigByCityBean> {
        // This is the only call that goes through the client built with the false flag.
        return ResultTransformer.asResult({adServiceNullOaid.getConfigByCity()})
    }

    override suspend fun recordCreateErrorLog(log: String): Result<Any> {
        return ResultTransformer.asResult({adService.recordCreateErrorLog(log)})
    }
}
