/*
 * Stand-in for the Pangle (CSJ) ad SDK and its mediation types: the members that the ad
 * library calls. It starts (unless AdStandIn.startFails), loads one ad per request (unless
 * AdStandIn.fill is off, then the request fails through the SDK's error callback), shows a plain
 * placeholder marked "广告" in the given container (splash, feed) or over the activity
 * (interstitial, reward video), fires show, and fires close when its close control (tag
 * "ad_close") is tapped. The eCPM it reports is AdStandIn.ecpm, none by default. No ad service
 * is reached.
 */
package com.bytedance.sdk.openadsdk

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener

/** The stand-in's settings, for a run or a test to change. */
object AdStandIn {
    var startFails = false
    var fill = true
    var ecpm: String? = null
    var express = false
    /** Each ad shown, as "splash", "insert", "reward" or "feed". */
    val shown = mutableListOf<String>()

    internal fun post(block: () -> Unit) {
        Handler(Looper.getMainLooper()).post(block)
    }

    /** A placeholder ad: a grey panel marked "广告" with a close control. */
    internal fun placeholder(context: Context, kind: String, onClose: () -> Unit): FrameLayout {
        val panel = FrameLayout(context)
        panel.setBackgroundColor(Color.rgb(0xDD, 0xDD, 0xDD))
        panel.addView(TextView(context).apply {
            text = "广告 $kind"
            setTextColor(Color.rgb(0x33, 0x33, 0x33))
        }, FrameLayout.LayoutParams(-2, -2, Gravity.CENTER))
        panel.addView(TextView(context).apply {
            text = "关闭"
            tag = "ad_close"
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.rgb(0x66, 0x66, 0x66))
            setOnClickListener {
                (panel.parent as? ViewGroup)?.removeView(panel)
                onClose()
            }
        }, FrameLayout.LayoutParams(-2, -2, Gravity.TOP or Gravity.END))
        return panel
    }
}

object TTAdSdk {
    interface Callback {
        fun success()
        fun fail(p0: Int, p1: String?)
    }

    private var config: TTAdConfig? = null
    private var ready = false
    private val manager = TTAdManager()

    fun init(context: Context, config: TTAdConfig) {
        this.config = config
    }

    fun start(callback: Callback) {
        when {
            config == null -> callback.fail(4000, "init was not called")
            AdStandIn.startFails -> callback.fail(4001, "start refused")
            else -> {
                ready = true
                callback.success()
            }
        }
    }

    fun isSdkReady(): Boolean = ready

    fun getAdManager(): TTAdManager = manager
}

class TTAdConfig private constructor(val appId: String, val appName: String) {
    class Builder {
        private var appId = ""
        private var appName = ""
        fun appId(appId: String) = apply { this.appId = appId }
        fun appName(appName: String) = apply { this.appName = appName }
        fun useMediation(use: Boolean) = this
        fun build() = TTAdConfig(appId, appName)
    }
}

class TTAdManager {
    fun createAdNative(context: Context): TTAdNative = TTAdNative(context)
}

class AdSlot private constructor(val codeId: String, val adCount: Int) {
    class Builder {
        private var codeId = ""
        private var adCount = 1
        fun setCodeId(codeId: String) = apply { this.codeId = codeId }
        /**
         * Orientation, sizes and the mediation slot are dropped; only the code id and ad count
         * reach the stub's AdSlot, while the real SDK uses them to size and route the request.
         */
        fun setOrientation(orientation: Int) = this
        fun setAdCount(count: Int) = apply { adCount = count }
        fun setImageAcceptedSize(width: Int, height: Int) = this
        fun setExpressViewAcceptedSize(width: Float, height: Float) = this
        fun setMediationAdSlot(slot: MediationAdSlot) = this
        fun build() = AdSlot(codeId, adCount)
    }
}

class CSJAdError(val code: Int, val msg: String?)

/** The show eCPM of an ad, as the mediation reports it. */
class MediationAdEcpmInfo(val ecpm: String?, val sdkName: String?)

class MediationManager(val isExpress: Boolean = false) {
    val showEcpm: MediationAdEcpmInfo? = AdStandIn.ecpm?.let { MediationAdEcpmInfo(it, "pangle") }

    /** A placeholder holds nothing to release. */
    fun destroy() {}
}

class TTAdNative(private val context: Context) {
    interface CSJSplashAdListener {
        fun onSplashLoadSuccess(ad: CSJSplashAd?)
        fun onSplashRenderSuccess(ad: CSJSplashAd?)
        fun onSplashRenderFail(ad: CSJSplashAd?, error: CSJAdError?)
        fun onSplashLoadFail(error: CSJAdError?)
    }

    interface FullScreenVideoAdListener {
        fun onError(code: Int, message: String?)
        fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?)
        fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?)
        fun onFullScreenVideoCached()
    }

    interface RewardVideoAdListener {
        fun onError(code: Int, message: String?)
        fun onRewardVideoCached()
        fun onRewardVideoAdLoad(ad: TTRewardVideoAd?)
        fun onRewardVideoCached(ad: TTRewardVideoAd?)
    }

    interface FeedAdListener {
        fun onError(code: Int, message: String?)
        fun onFeedAdLoad(ads: List<TTFeedAd?>?)
    }

    /**
     * timeout is ignored, so a load never times out, and load success and render success both fire
     * in one posted task.
     */
    fun loadSplashAd(slot: AdSlot, listener: CSJSplashAdListener, timeout: Int) = AdStandIn.post {
        if (!AdStandIn.fill) return@post listener.onSplashLoadFail(CSJAdError(20001, "no fill: ${slot.codeId}"))
        val ad = CSJSplashAd()
        listener.onSplashLoadSuccess(ad)
        listener.onSplashRenderSuccess(ad)
    }

    fun loadFullScreenVideoAd(slot: AdSlot, listener: FullScreenVideoAdListener) = AdStandIn.post {
        if (!AdStandIn.fill) return@post listener.onError(20001, "no fill: ${slot.codeId}")
        val ad = TTFullScreenVideoAd()
        listener.onFullScreenVideoAdLoad(ad)
        listener.onFullScreenVideoCached()
        listener.onFullScreenVideoCached(ad)
    }

    fun loadRewardVideoAd(slot: AdSlot, listener: RewardVideoAdListener) = AdStandIn.post {
        if (!AdStandIn.fill) return@post listener.onError(20001, "no fill: ${slot.codeId}")
        val ad = TTRewardVideoAd()
        listener.onRewardVideoAdLoad(ad)
        listener.onRewardVideoCached()
        listener.onRewardVideoCached(ad)
    }

    fun loadFeedAd(slot: AdSlot, listener: FeedAdListener) = AdStandIn.post {
        if (!AdStandIn.fill) return@post listener.onError(20001, "no fill: ${slot.codeId}")
        listener.onFeedAdLoad(List(slot.adCount) { TTFeedAd(context) })
    }
}

class CSJSplashAd {
    interface SplashAdListener {
        fun onSplashAdShow(ad: CSJSplashAd?)
        fun onSplashAdClick(ad: CSJSplashAd?)
        fun onSplashAdClose(ad: CSJSplashAd?, closeType: Int)
    }

    private var listener: SplashAdListener? = null
    val mediationManager = MediationManager()

    fun setSplashAdListener(listener: SplashAdListener) {
        this.listener = listener
    }

    fun showSplashView(container: ViewGroup?) {
        container ?: return
        container.addView(AdStandIn.placeholder(container.context, "splash") { listener?.onSplashAdClose(this, 1) })
        AdStandIn.shown.add("splash")
        listener?.onSplashAdShow(this)
    }
}

/** Shows the placeholder over the whole activity. */
private fun showOver(activity: Activity, kind: String, onClose: () -> Unit) {
    (activity.window.decorView as ViewGroup).addView(AdStandIn.placeholder(activity, kind, onClose), -1, -1)
    AdStandIn.shown.add(kind)
}

class TTFullScreenVideoAd {
    interface FullScreenVideoAdInteractionListener {
        fun onAdShow()
        fun onAdVideoBarClick()
        fun onAdClose()
        fun onVideoComplete()
        fun onSkippedVideo()
    }

    private var listener: FullScreenVideoAdInteractionListener? = null
    val mediationManager = MediationManager()

    fun setFullScreenVideoAdInteractionListener(listener: FullScreenVideoAdInteractionListener) {
        this.listener = listener
    }

    fun showFullScreenVideoAd(activity: Activity) {
        // Closing always reports the video as complete, whether or not it was watched.
        showOver(activity, "insert") {
            listener?.onVideoComplete()
            listener?.onAdClose()
        }
        listener?.onAdShow()
    }
}

class TTRewardVideoAd {
    interface RewardAdInteractionListener {
        fun onAdShow()
        fun onAdVideoBarClick()
        fun onAdClose()
        fun onVideoComplete()
        fun onVideoError()
        fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String?, code: Int, msg: String?)
        fun onSkippedVideo()
        fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: android.os.Bundle?)
    }

    private var listener: RewardAdInteractionListener? = null
    val mediationManager = MediationManager()

    fun setRewardAdInteractionListener(listener: RewardAdInteractionListener) {
        this.listener = listener
    }

    fun showRewardVideoAd(activity: Activity) {
        // Closing always grants a valid reward of type 0 with no extras, where the real SDK grants
        // a reward only once its conditions are met.
        showOver(activity, "reward") {
            listener?.onVideoComplete()
            listener?.onRewardArrived(true, 0, null)
            listener?.onAdClose()
        }
        listener?.onAdShow()
    }
}

interface TTAdDislike {
    interface DislikeInteractionCallback {
        fun onShow()
        fun onSelected(position: Int, value: String?, enforce: Boolean)
        fun onCancel()
    }

    fun showDislikeDialog()
}

open class TTNativeAd {
    interface AdInteractionListener {
        fun onAdClicked(view: View?, ad: TTNativeAd?)
        fun onAdShow(ad: TTNativeAd?)
        fun onAdCreativeClick(view: View?, ad: TTNativeAd?)
    }

    val title = "晴天出游好去处"
    val description = "示例广告，由广告 SDK 的替身展示"

    fun registerViewForInteraction(
        container: ViewGroup, clickViews: List<View>, creativeViews: List<View>, listener: AdInteractionListener
    ) {
        clickViews.forEach { view -> view.setOnClickListener { listener.onAdClicked(it, this) } }
        creativeViews.forEach { view -> view.setOnClickListener { listener.onAdCreativeClick(it, this) } }
        // Show is reported on the next main-loop turn whether or not the container is on screen,
        // unlike the real SDK, which reports it on exposure.
        AdStandIn.post {
            AdStandIn.shown.add("feed")
            listener.onAdShow(this)
        }
    }
}

class TTFeedAd(private val context: Context) : TTNativeAd() {
    private var dislike: TTAdDislike.DislikeInteractionCallback? = null
    private var renderListener: MediationExpressRenderListener? = null
    val mediationManager = MediationManager(AdStandIn.express)

    /** The express ad's view, made by render(). */
    var adView: View? = null
        private set

    fun setDislikeCallback(activity: Activity, callback: TTAdDislike.DislikeInteractionCallback) {
        dislike = callback
    }

    fun getDislikeDialog(activity: Activity): TTAdDislike = object : TTAdDislike {
        override fun showDislikeDialog() {
            // No dialog appears; the first reason is chosen at once, while the real SDK shows a
            // dialog and waits for the user.
            dislike?.onShow()
            dislike?.onSelected(0, "不感兴趣", false)
        }
    }

    fun setExpressRenderListener(listener: MediationExpressRenderListener) {
        renderListener = listener
    }

    fun render() = AdStandIn.post {
        val view = AdStandIn.placeholder(context, "feed") { dislike?.onSelected(0, "不感兴趣", false) }
        adView = view
        renderListener?.onRenderSuccess(view, -1f, -2f, true)
        AdStandIn.shown.add("feed")
        renderListener?.onAdShow()
    }

    fun destroy() {
        mediationManager.destroy()
    }
}
