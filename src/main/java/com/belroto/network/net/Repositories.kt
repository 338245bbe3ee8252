package com.belroto.network.net

import com.belroto.network.repository.AdRepository
import com.belroto.network.repository.AppRepository
import com.belroto.network.repository.impl.AdRepositoryImpl
import com.belroto.network.repository.impl.AppRepositoryImpl

/**
 * The repositories that the app and the ad library call.
 */
object Repositories {
    val appRepository: AppRepository by lazy { AppRepositoryImpl() }
    val adRepository: AdRepository by lazy { AdRepositoryImpl() }
}
