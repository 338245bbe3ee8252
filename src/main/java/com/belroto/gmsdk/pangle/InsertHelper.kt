/*
 * Loads a full-screen video ad used as an interstitial, shows it once the SDK reports it cached,
 * and ends the flow through InsertListener.onInsertOver with either the shown eCPM or 0.0. The
 * load callbacks store the ad in mCsjInsertAd, and showInsertAd attaches the interaction listener
 * before showing. The helper observes the activity lifecycle, so the mediation manager is released
 * on onDestroy as well as after close or error.
 */
package com.belroto.gmsdk.pangle

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.belroto.gmsdk.listener.InsertListener
import com.belroto.gmsdk.net.AdReportUtil

class InsertHelper(activity: FragmentActivity) : DefaultLifecycleObserver {

    object InsertObject {
        fun getTtAdNative(activity: FragmentActivity): TTAdNative =
            TTAdSdk.getAdManager().createAdNative(activity)

        fun getAdSlot(
            activity: FragmentActivity,
            codeId: String
        ): AdSlot {
            return AdSlot.Builder()
                .setCodeId(codeId)
                // 竖屏
                .setOrientation(1)
                .setMediationAdSlot(
                    MediationAdSlot.Builder()
                        .setMuted(false)
                        .setVolume(0.1f)
                        .setBidNotify(true)
                        .build()
                )
                .build()
        }
    }

    init {
        activity.lifecycle.addObserver(this)
    }

    /**
     * Set by both the load and the cached callbacks; the instance from the cached callback is the
     * one shown.
     */
    private var mCsjInsertAd: TTFullScreenVideoAd? = null

    /**
     * 加载插屏广告
     */
    fun loadInsert(activity: FragmentActivity, codeId: String, listener: InsertListener) {
        val adSlot = InsertObject.getAdSlot(
            activity, codeId
        )
        InsertObject.getTtAdNative(activity)
            .loadFullScreenVideoAd(
                adSlot,
                object : TTAdNative.FullScreenVideoAdListener {
                    override fun onError(code: Int, message: String?) {
                        // Even on failure the caller receives onInsertOver, with 0.0 as the eCPM.
                        listener.onInsertOver(0.0)
                        destroy()
                    }

                    override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
                        // Stored but not shown; showing waits for the cached callback that carries
                        // the ad.
                        mCsjInsertAd = ad
                    }

                    override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
                        mCsjInsertAd = ad
                        showInsertAd(activity, listener)
                    }

                    // This overload has no ad argument and does nothing; only the overload above
                    // starts showing.
                    override fun onFullScreenVideoCached() {}
                })
    }

    /**
     * 显示插屏广告
     */
    private fun showInsertAd(activity: FragmentActivity, listener: InsertListener) {
        //在获取到广告后展示
        mCsjInsertAd?.setFullScreenVideoAdInteractionListener(object :
            TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
            override fun onAdShow() {
                mCsjInsertAd?.mediationManager?.showEcpm?.run {
                    AdReportUtil().upDataAd(activity, this.ecpm, this.sdkName, "insert")
                }
            }

            override fun onAdVideoBarClick() {}
            override fun onAdClose() {
                // Passes the shown eCPM as a Double, or 0.0 when the manager, the eCPM info or its
                // value is missing; for example, no showEcpm gives onInsertOver(0.0).
                listener.onInsertOver(mCsjInsertAd?.mediationManager?.showEcpm?.ecpm?.toDouble() ?: 0.0)
                destroy()
            }

            override fun onVideoComplete() {}
            override fun onSkippedVideo() {}
        })
        // The interaction listener is attached before this call, so onAdShow and onAdClose reach
        // it.
        mCsjInsertAd?.showFullScreenVideoAd(activity)
    }

    fun destroy() {
        // Releases only the mediation manager, not the ad object, and leaves mCsjInsertAd set.
        if (mCsjInsertAd?.mediationManager != null) {
            mCsjInsertAd?.mediationManager?.destroy()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        if (mCsjInsertAd?.mediationManager != null) {
            mCsjInsertAd?.mediationManager?.destroy()
        }
    }

}
