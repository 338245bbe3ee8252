package com.belroto.weather.activity

import com.belroto.gmsdk.listener.RewardVideoListener
import com.belroto.network.cache.MMKVConstant
import com.belroto.network.cache.MMKVUtil
import com.belroto.weather.event.ChangeEvent
import org.greenrobot.eventbus.EventBus

/** Once the ad-VIP offer's reward video is over, the user is an ad VIP, as on declining. */
class AdVipRewardListener : RewardVideoListener {
    override fun onRewardVideoOver() {
        MMKVUtil.put(MMKVConstant.IS_AD_VIP, true)
        EventBus.getDefault().post(ChangeEvent(1))
    }
}
