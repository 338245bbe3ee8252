/*
 * Implements AppRepository by forwarding each call to an AppApiService Retrofit client, built on
 * first use against Constants.appUrl. Every method wraps its service call in
 * ResultTransformer.asResult, so callers get a Result instead of the raw response. Most methods
 * pass transform = { it }, which hands the payload through unchanged. feedbackCreate, userLogOut,
 * userCancel, goodsAddCount, userCollect and userCollectCancel rely on the default of asResult.
 * Only goodsAddCount reads shared state: it uses the app token stored in MMKV to build a signed
 * request.
 */
package com.belroto.network.repository.impl

import com.belroto.network.cache.MMKVConstant
import com.belroto.network.cache.MMKVUtil
import com.belroto.network.constants.Constants
import com.belroto.network.model.app.CategoriesBean
import com.belroto.network.model.app.CategoryListBean
import com.belroto.network.model.app.GoodsBean
import com.belroto.network.model.app.GoodsDetailBean
import com.belroto.network.model.app.GoodsReceiveBean
import com.belroto.network.model.app.NewVerisionBean
import com.belroto.network.model.app.ResourcesBean
import com.belroto.network.model.app.UserGetBean
import com.belroto.network.model.app.WeatherBean
import com.belroto.network.net.NetworkFactory
import com.belroto.network.network.Result
import com.belroto.network.network.ResultTransformer
import com.belroto.network.repository.AppRepository
import com.belroto.network.repository.service.AppApiService
import com.belroto.network.utils.AESUtils

/**
 * app 首页等数据
 */
class AppRepositoryImpl : AppRepository {
    /**
     * The lazy delegate waits until the first repository call to create the Retrofit instance, and
     * all later calls reuse that one service. Kotlin's default lazy mode is synchronized, so if
     * two calls arrive at once they still get a single instance.
     */
    private val appService: AppApiService by lazy {
        NetworkFactory.createRetrofit(Constants.appUrl).create(AppApiService::class.java)
    }

    override suspend fun categoryList(): Result<ArrayList<CategoryListBean>> {
        return ResultTransformer.asResult({ appService.categoryList() }, transform = { it })
    }

    override suspend fun goodsCollectPage(params: HashMap<String, String>): Result<ArrayList<GoodsBean>> {
        return ResultTransformer.asResult({ appService.goodsCollectPage(params) }, transform = { it })
    }

    override suspend fun goodsPage(params: HashMap<String, String>): Result<ArrayList<GoodsBean>> {
        return ResultTransformer.asResult({ appService.goodsPage(params) }, transform = { it })
    }

    override suspend fun goodsDetail(id: String): Result<GoodsDetailBean> {
        return ResultTransformer.asResult({ appService.goodsDetail(id) }, transform = { it })
    }

    override suspend fun goodsReceive(params: HashMap<String, String>): Result<GoodsReceiveBean> {
        return ResultTransformer.asResult({ appService.goodsReceive(params) }, transform = { it })
    }

    override suspend fun feedbackCreate(phone: String, content: String): Result<String?> {
        // Phone and content are packed into a map with the keys "phone" and "content" here. The
        // service takes that map rather than two separate arguments.
        return ResultTransformer.asResult({ appService.feedbackCreate(hashMapOf("phone" to phone, "content" to content)) })
    }

    override suspend fun remainingCount(): Result<Int> {
        return ResultTransformer.asResult({ appService.remainingCount() }, transform = { it })
    }

    override suspend fun userLogin(code: String): Result<String> {
        return ResultTransformer.asResult({ appService.userLogin(code) }, transform = { it })
    }

    override suspend fun userGet(): Result<UserGetBean> {
        return ResultTransformer.asResult({ appService.userGet() }, transform = { it })
    }

    override suspend fun userLogOut(): Result<String?> {
        return ResultTransformer.asResult({ appService.userLogOut() })
    }

    override suspend fun userCancel(): Result<String?> {
        return ResultTransformer.asResult({ appService.userCancel() })
    }

    override suspend fun getNewVersion(): Result<NewVerisionBean> {
        return ResultTransformer.asResult({ appService.getNewVersion() }, transform = { it })
    }

    override suspend fun getWeather(areaCode: String): Result<WeatherBean> {
        return ResultTransformer.asResult({ appService.getWeather(areaCode) }, transform = { it })
    }

    override suspend fun goodsAddCount(): Result<String> {
        return ResultTransformer.asResult({
            val map = HashMap<String,String>()
            // The timestamp is read only once. It goes into the sign and is also sent as the
            // timestamp field, so the server receives exactly the value that was signed.
            val time=System.currentTimeMillis()
            // sign: AES of (token + key + timestamp), encrypted with the same key
            val sign=AESUtils.encrypt(MMKVUtil.getString(MMKVConstant.APP_TOKEN)!!+Constants.aesStrAddCount+time,Constants.aesStrAddCount)
            map["sign"] = sign
            map["timestamp"] = time.toString()
            // The map is built inside the asResult block, so building the sign and making the
            // network call run as one wrapped step.
            appService.goodsAddCount(map)
        })
    }

    override suspend fun userCollect(spuId: String): Result<String> {
        // userCollect passes only the spuId to the service. userCollectCancel below does the same
        // but declares Result<Any> instead of Result<String>.
        return ResultTransformer.asResult({appService.userCollect(spuId)})
    }

    override suspend fun userCollectCancel(spuId: String): Result<Any> {
        return ResultTransformer.asResult({appService.userCollectCancel(spuId)})
    }

    override suspend fun getCategories(code: Int): Result<ArrayList<CategoriesBean>> {
        return ResultTransformer.asResult({appService.getCategories(code)}, transform = {it})
    }

    override suspend fun getResources(code: Int, categoryId: Int): Result<ArrayList<ResourcesBean>> {
        // code and categoryId are passed to the service in this order, as given. The same Int code
        // is what getCategories takes.
        return ResultTransformer.asResult({appService.getResources(code,categoryId)},transform = {it})
    }

}
