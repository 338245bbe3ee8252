/*
 * Builds a Retrofit instance for a base URL, each with its own OkHttp client whose interceptor
 * stamps the headers onto every outgoing request.
 */
package com.belroto.network.net

import com.belroto.network.cache.MMKVConstant
import com.belroto.network.cache.MMKVUtil
import com.belroto.network.constants.Constants
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit clients. Every request carries the app's headers and the stored token;
 * the OAID header is left out when withOaid is false.
 */
object NetworkFactory {
    fun createRetrofit(baseUrl: String, withOaid: Boolean = true): Retrofit {
        // A new client with 15-second connect and read timeouts is built on each call; Gson
        // converts the bodies.
        val client = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val builder = chain.request().newBuilder()
                    .header("projectId", Constants.projectId)
                    .header("appCode", Constants.appCode)
                    .header("channel", Constants.channel)
                    .header("token", MMKVUtil.getString(MMKVConstant.APP_TOKEN)!!)
                // Header values are read from Constants and MMKV when each request is sent, not
                // when the client is built, so a token stored after login applies to the next
                // call; NetWorkSdk.init must set Constants first.
                if (withOaid) builder.header("oaid", MMKVUtil.getString(MMKVConstant.APP_OAID)!!)
                chain.proceed(builder.build())
            }
            .build()
        // Retrofit rejects a base URL with a path that does not end in a slash.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
}
