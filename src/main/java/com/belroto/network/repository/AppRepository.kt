/*
 * Declares the app's network calls as suspend functions returning Result: version check, weather,
 * categories and resources, login and session, goods paging, detail, collection and receiving, and
 * feedback. The list calls wrap a nullable ArrayList, so callers must handle a null payload
 * separately from an empty list.
 */
package com.belroto.network.repository

import com.belroto.network.model.app.CategoriesBean
import com.belroto.network.model.app.CategoryListBean
import com.belroto.network.model.app.GoodsBean
import com.belroto.network.model.app.GoodsDetailBean
import com.belroto.network.model.app.GoodsReceiveBean
import com.belroto.network.model.app.NewVerisionBean
import com.belroto.network.model.app.ResourcesBean
import com.belroto.network.model.app.UserGetBean
import com.belroto.network.model.app.WeatherBean
import com.belroto.network.network.Result

import java.util.ArrayList
import java.util.HashMap

interface AppRepository {
    suspend fun getNewVersion(): Result<NewVerisionBean>
    suspend fun getWeather(areaCode: String): Result<WeatherBean>
    /**
     * The Int code selects which categories come back, and the payload may be null instead of an
     * empty list.
     */
    suspend fun getCategories(code: Int): Result<ArrayList<CategoriesBean>?>
    suspend fun userLogin(code: String): Result<String>
    suspend fun userGet(): Result<UserGetBean>
    suspend fun userCollect(spuId: String): Result<String>
    suspend fun categoryList(): Result<ArrayList<CategoryListBean>?>
    suspend fun getResources(code: Int, categoryId: Int): Result<ArrayList<ResourcesBean>?>
    /**
     * Paging and filter values go in as a plain string-to-string map, so numbers must be turned
     * into strings by the caller.
     */
    suspend fun goodsPage(params: HashMap<String,String>): Result<ArrayList<GoodsBean>?>
    suspend fun goodsReceive(params: HashMap<String,String>): Result<GoodsReceiveBean>
    suspend fun goodsAddCount(): Result<String>
    /**
     * Logout, cancel and feedback wrap a nullable String, so a successful Result can still hold no
     * value.
     */
    suspend fun userLogOut(): Result<String?>
    suspend fun userCancel(): Result<String?>
    suspend fun feedbackCreate(phone: String, content: String): Result<String?>
    /**
     * Cancelling a collection returns an untyped payload, unlike userCollect, which returns a
     * String.
     */
    suspend fun userCollectCancel(spuId: String): Result<Any>
    suspend fun goodsDetail(id: String): Result<GoodsDetailBean>
    suspend fun remainingCount(): Result<Int>
    suspend fun goodsCollectPage(params: HashMap<String, String>): Result<ArrayList<GoodsBean>?>
}
