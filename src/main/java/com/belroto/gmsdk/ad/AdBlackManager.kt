package com.belroto.gmsdk.ad

import android.content.Context
import com.belroto.gmsdk.GroMoreSdk
import com.belroto.gmsdk.listener.AdBlackListener
import com.belroto.network.net.Repositories
import com.belroto.network.network.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object AdBlackManager {
    /**
     * Asks the backend which city the device is in and which cities get no ads; a city on the
     * black list turns ads off through GroMoreSdk.setIsAdBlack. The listener gets what was
     * answered.
     */
    fun adBlack(context: Context, listener: AdBlackListener) {
        CoroutineScope(Dispatchers.IO).launch {
            when (val result = Repositories.adRepository.getConfigByCity()) {
                is Result.Success -> {
                    val config = result.data
                    val isBlack = config.cityName.isNotEmpty() &&
                        config.blackCity.split(",").any { it.isNotBlank() && it.trim() == config.cityName }
                    GroMoreSdk.setIsAdBlack(isBlack)
                    listener.onAdBlackMsg("ip:${config.userIp};city:${config.cityName};type:${config.type};black:$isBlack")
                }
                is Result.Error -> listener.onAdBlackMsg("error:${result.code};${result.msg}")
            }
        }
    }
}
