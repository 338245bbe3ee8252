/*
 * Loads a mediated reward video ad and shows it as soon as its video is cached, reporting the
 * shown ad's eCPM through AdReportUtil. loadRewardVideo drives the flow. The load callback stores
 * the ad in mTTRewardVideoAd, and the cached callback stores it again and calls showRewardVideoAd,
 * which attaches the interaction listener before asking for the show. The helper registers itself
 * on the activity lifecycle when it is built, so destroying the activity releases the held ad's
 * mediation manager. The caller's onRewardVideoOver runs on a load error and right after the show
 * request.
 */
package com.belroto.gmsdk.pangle

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.belroto.gmsdk.listener.RewardVideoListener
import com.belroto.gmsdk.net.AdReportUtil

class RewardVideoHelper(activity: FragmentActivity) : DefaultLifecycleObserver {
    /**
     * Holds the latest ad from either load callback. destroy and onDestroy act on it and do
     * nothing while it is null.
     */
    private var mTTRewardVideoAd: TTRewardVideoAd? = null

    fun loadRewardVideo(
        activity: FragmentActivity,
        codeId: String,
        listener: RewardVideoListener
    ) {
        RewardVideoObject.getTtAdNative(activity).loadRewardVideoAd(
            RewardVideoObject.getAdSlot(activity, codeId),
            object : TTAdNative.RewardVideoAdListener {
                override fun onError(code: Int, message: String?) {
                    // A load failure still ends the reward flow for the caller.
                    listener.onRewardVideoOver()
                    destroy()
                }

                override fun onRewardVideoCached() {

                }

                override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
                    mTTRewardVideoAd = ad
                }

                // The ad is shown as soon as its video has been cached
                override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
                    mTTRewardVideoAd = ad
                    showRewardVideoAd(activity, listener)
                }
            })
    }

    private fun showRewardVideoAd(activity: FragmentActivity, listener: RewardVideoListener) {
        mTTRewardVideoAd?.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
            override fun onAdShow() {
                // The eCPM is read at display time. When the mediation manager or its show info is
                // null, nothing is reported.
                val ecpmInfo = mTTRewardVideoAd?.mediationManager?.showEcpm ?: return
                AdReportUtil().upDataAd(activity, ecpmInfo.ecpm, ecpmInfo.sdkName, "rewardVideo")
            }

            override fun onAdVideoBarClick() {

            }

            override fun onAdClose() {
                destroy()
            }

            override fun onVideoComplete() {

            }

            override fun onVideoError() {
                destroy()
            }

            override fun onRewardVerify(
                rewardVerify: Boolean,
                rewardAmount: Int,
                rewardName: String?,
                code: Int,
                msg: String?
            ) {

            }

            override fun onSkippedVideo() {

            }

            override fun onRewardArrived(
                isRewardValid: Boolean,
                rewardType: Int,
                extraInfo: Bundle?
            ) {

            }

        })
        mTTRewardVideoAd?.showRewardVideoAd(activity)
        // This runs right after showRewardVideoAd returns, not from onAdClose, so the caller hears
        // of the end before the user has watched the video.
        listener.onRewardVideoOver()
    }

    /**
     * Releases the held ad's mediation manager. It is called from onError, onAdClose and
     * onVideoError, and does nothing when no ad is held.
     */
    fun destroy() {
        mTTRewardVideoAd?.mediationManager?.destroy()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        mTTRewardVideoAd?.mediationManager?.destroy()
    }

    object RewardVideoObject {

        /**
         * Creates a new ad native from the given activity on each call. Nothing is cached between
         * loads.
         */
        fun getTtAdNative(activity: FragmentActivity): TTAdNative {
            return TTAdSdk.getAdManager().createAdNative(activity)
        }

        fun getAdSlot(
            activity: FragmentActivity,
            codeId: String,
        ): AdSlot {
            return AdSlot.Builder().setCodeId(codeId).setOrientation(1)
                .setMediationAdSlot(
                    MediationAdSlot.Builder().setMuted(false).setVolume(0.1f).setBidNotify(true)
                        .build()
                ).build()
        }
    }

    /**
     * This runs after the property initializer. The constructor's activity only supplies the
     * lifecycle, while the activity passed to loadRewardVideo is used for loading, showing and
     * reporting.
     */
    init {
        activity.lifecycle.addObserver(this)
    }
}
