/*
 * Lets a reward video's caller act once the video is over, as AdVipRewardListener does.
 */
package com.belroto.gmsdk.listener

interface RewardVideoListener {
    fun onRewardVideoOver()
}
