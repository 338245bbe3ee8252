/*
 * Loads a single feed ad through the ad SDK, places its view into a caller's FrameLayout and hands
 * the same view to a FeedListener. loadFeed builds the slot and requests the ad. A successful load
 * stores the first ad in mTTFeedAd and passes control to showFeedAd. For an express ad, showFeedAd
 * renders it and waits for a callback; otherwise it builds a native view directly. Both paths
 * report the shown eCPM when the ad appears. destroy releases the held ad after a load or render
 * failure, and onDestroy releases it again when the activity ends, because the constructor
 * registers the helper as a lifecycle observer.
 */
package com.belroto.gmsdk.pangle

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
import com.belroto.gmsdk.listener.FeedListener
import com.belroto.gmsdk.net.AdReportUtil
import com.belroto.gmsdk.utils.FeedAdUtils
import com.belroto.gmsdk.utils.UIUtils

class FeedHelper(activity: FragmentActivity) : DefaultLifecycleObserver {

    object FeedObject {
        /**
         * A new TTAdNative is created on every call; nothing is cached between loads.
         */
        fun getTtAdNative(activity: FragmentActivity): TTAdNative =
            TTAdSdk.getAdManager().createAdNative(activity)
    }

    init {
        // Because the constructor registers the helper, every instance receives onDestroy from the
        // activity without extra wiring by the caller.
        activity.lifecycle.addObserver(this)
    }

    /**
     * Holds only the latest loaded ad; destroy and onDestroy release it but never reset the field
     * to null.
     */
    private var mTTFeedAd: TTFeedAd? = null

    private fun getAdSlot(
        activity: FragmentActivity,
        codeId: String,
        width: Int
    ): AdSlot {
        var adWidth = width
        // A frame that has not been laid out yet reports width 0, so the request falls back to the
        // full screen width.
        if (adWidth == 0) adWidth = UIUtils.getScreenWidthInPx(activity)
        return AdSlot.Builder()
            .setCodeId(codeId)
            .setAdCount(1)
            .setImageAcceptedSize(adWidth, 0)
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setMuted(false)
                    .setVolume(0.1f)
                    .setBidNotify(true)
                    .build()
            )
            .build()
    }


    /**
     * 加载原生广告
     */
    fun loadFeed(
        activity: FragmentActivity,
        codeId: String,
        frameLayout: FrameLayout,
        listener: FeedListener
    ) {
        val adSlot = getAdSlot(activity, codeId, frameLayout.width)
        FeedObject.getTtAdNative(activity)
            .loadFeedAd(adSlot, object : TTAdNative.FeedAdListener {
                override fun onError(code: Int, message: String?) {
                    // Only releases an ad kept from an earlier load, if any; the listener gets no
                    // callback on this path.
                    destroy()
                }

                override fun onFeedAdLoad(ads: List<TTFeedAd?>?) {
                    if (ads.isNullOrEmpty()) {
                        destroy()
                    } else {
                        // The slot asks for one ad, so only the first entry is used; a null first
                        // entry has no mediationManager and ends in destroy inside showFeedAd.
                        mTTFeedAd = ads[0]
                        showFeedAd(activity, frameLayout, listener)
                    }
                }
            })
    }


    /**
     * 展示原生广告
     */
    private fun showFeedAd(
        activity: FragmentActivity,
        frameLayout: FrameLayout,
        listener: FeedListener
    ) {
        mTTFeedAd?.apply {
            setDislikeCallback(activity, FeedDislikeCallback(listener))
        }
        val mediationManager = mTTFeedAd?.mediationManager
        if (mediationManager == null) {
            destroy()
        } else {
            // Express ads draw their own view and report back through the render listener, while
            // other ads need a view assembled by FeedAdUtils.
            if (mediationManager.isExpress) {
                mTTFeedAd?.apply {
                    setExpressRenderListener(object : MediationExpressRenderListener {
                        override fun onRenderSuccess(
                            view: View?,
                            width: Float,
                            height: Float,
                            isExpress: Boolean
                        ) {
                            val feedAdView = mTTFeedAd?.adView
                            // Detaching first is required because an Android View that already has
                            // a parent cannot be added to another one.
                            UIUtils.removeFromParent(feedAdView)
                            frameLayout.removeAllViews()
                            frameLayout.addView(feedAdView)
                            listener.onFeedView(feedAdView)
                        }

                        override fun onRenderFail(view: View?, s: String?, i: Int) {
                            destroy()
                        }

                        override fun onAdShow() {
                            // Reports only when the SDK exposes the shown eCPM; the "feed" tag
                            // separates these reports from the interstitial ones.
                            mTTFeedAd?.mediationManager?.showEcpm?.run {
                                AdReportUtil().upDataAd(
                                    activity,
                                    this.ecpm,
                                    this.sdkName,
                                    "feed"
                                )
                            }
                        }

                        override fun onAdClick() {}

                    })
                }
                // Rendering starts only after the listener is attached, so onRenderSuccess or
                // onRenderFail is delivered to it.
                mTTFeedAd?.render()
            } else {
                val feedAd = FeedAdUtils.getFeedAdFromFeedInfo(
                    mTTFeedAd,
                    activity,
                    frameLayout,
                    object : TTNativeAd.AdInteractionListener {
                        override fun onAdClicked(view: View?, ad: TTNativeAd?) {}

                        override fun onAdShow(ad: TTNativeAd?) {
                            mTTFeedAd?.mediationManager?.showEcpm?.run {
                                AdReportUtil().upDataAd(
                                    activity,
                                    this.ecpm,
                                    this.sdkName,
                                    "feed"
                                )
                            }
                        }

                        override fun onAdCreativeClick(view: View?, ad: TTNativeAd?) {}

                    })
                // A null view from FeedAdUtils leaves the frame unchanged and the listener
                // uncalled.
                if (feedAd != null) {
                    UIUtils.removeFromParent(feedAd)
                    frameLayout.removeAllViews()
                    frameLayout.addView(feedAd)
                    listener.onFeedView(feedAd)
                }
            }
        }
    }


    fun destroy() {
        mTTFeedAd?.destroy()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        mTTFeedAd?.destroy()
    }

}
