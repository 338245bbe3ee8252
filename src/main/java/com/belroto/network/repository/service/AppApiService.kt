/*
 * Declares the app's backend calls as Retrofit suspend functions, each returning its payload
 * inside ApiResponse. GET calls pass their inputs as query parameters, while the POST calls are
 * form-encoded and take a caller-built HashMap whose entries become the form fields, so the caller
 * owns the key names. Most payloads are typed as nullable, so a successful response can still
 * carry no data.
 */
package com.belroto.network.repository.service

import com.belroto.network.model.app.CategoriesBean
import com.belroto.network.model.app.CategoryListBean
import com.belroto.network.model.app.GoodsBean
import com.belroto.network.model.app.GoodsDetailBean
import com.belroto.network.model.app.GoodsReceiveBean
import com.belroto.network.model.app.NewVerisionBean
import com.belroto.network.model.app.ResourcesBean
import com.belroto.network.model.app.UserGetBean
import com.belroto.network.model.app.WeatherBean
import com.belroto.network.network.ApiResponse

import java.util.ArrayList
import java.util.HashMap

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AppApiService {


    // 升级信息
    @GET("/dmc/version/getNewVersion")
    suspend fun getNewVersion(): ApiResponse<NewVerisionBean?>

    // 天气
    @GET("/dmc/weather/get")
    suspend fun getWeather(@Query("areaCode") areaCode: String): ApiResponse<WeatherBean?>


    // 登录
    @GET("/dmc/user/login")
    suspend fun userLogin(@Query("code") code: String): ApiResponse<String?>

    /**
     * The count arrives as a nullable Int, so a missing value stays distinct from zero.
     */
    @GET("/dmc/user/remainingCount")
    suspend fun remainingCount(): ApiResponse<Int?>

    @GET("/dmc/user/logOut")
    suspend fun userLogOut(): ApiResponse<String?>

    @GET("/dmc/user/cancel")
    suspend fun userCancel(): ApiResponse<String?>

    @GET("/dmc/user/get")
    suspend fun userGet(): ApiResponse<UserGetBean?>

    @GET("/dmc/userCollect/collect")
    suspend fun userCollect(@Query("spuId") spuId: String): ApiResponse<String?>

    /**
     * Unlike collect, the payload type is left open, so its data carries no declared type.
     */
    @GET("/dmc/userCollect/cancel")
    suspend fun userCollectCancel(@Query("spuId") spuId: String): ApiResponse<*>

    /**
     * Each map entry is sent as one form field; the result is a nullable list, so an empty list
     * and a missing body differ.
     */
    @FormUrlEncoded
    @POST("/dmc/goods/page")
    suspend fun goodsPage(@FieldMap params: HashMap<String, String>): ApiResponse<ArrayList<GoodsBean>?>

    @FormUrlEncoded
    @POST("/dmc/goods/collectPage")
    suspend fun goodsCollectPage(@FieldMap params: HashMap<String, String>): ApiResponse<ArrayList<GoodsBean>?>

    @GET("/dmc/goods/detail")
    suspend fun goodsDetail(@Query("id") id: String): ApiResponse<GoodsDetailBean?>

    @FormUrlEncoded
    @POST("/dmc/goods/receive")
    suspend fun goodsReceive(@FieldMap params: HashMap<String, String>): ApiResponse<GoodsReceiveBean?>

    @FormUrlEncoded
    @POST("/dmc/goods/addCount")
    suspend fun goodsAddCount(@FieldMap params: HashMap<String, String>): ApiResponse<String?>

    @FormUrlEncoded
    @POST("/dmc/feedback/create")
    suspend fun feedbackCreate(@FieldMap params: HashMap<String, String>): ApiResponse<String?>

    /**
     * The path starts with a slash, so Retrofit resolves it against the host root of the base URL,
     * placing these /file routes beside the /dmc ones whatever path the base URL has.
     */
    @GET("/file/api/categories")
    suspend fun getCategories(@Query("projectId") projectId: Int): ApiResponse<ArrayList<CategoriesBean>>

    @GET("/dmc/category/list")
    suspend fun categoryList(): ApiResponse<ArrayList<CategoryListBean>>

    @GET("/file/api/resources")
    suspend fun getResources(
        @Query("projectId") projectId: Int, @Query("categoryId") categoryId: Int
    ): ApiResponse<ArrayList<ResourcesBean>?>

}
