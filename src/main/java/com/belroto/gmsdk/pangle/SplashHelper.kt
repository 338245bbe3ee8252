/*
 * Loads a mediated splash ad sized to the full screen and shows it in a caller-supplied
 * FrameLayout once it has rendered. loadSplash requests the ad. On render success, showSplashAd
 * attaches a listener and adds the splash view, while a load or render failure ends the flow with
 * onSplashOver(0.0). When the ad appears, its eCPM is reported through AdReportUtil and the ad is
 * kept in mCsjSplashAd. On close, the listener gets that eCPM as a Double. The helper observes the
 * activity lifecycle, so destroying the activity releases the stored ad's mediation manager.
 */
package com.belroto.gmsdk.pangle

import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.belroto.gmsdk.listener.SplashListener
import com.belroto.gmsdk.net.AdReportUtil
import com.belroto.gmsdk.utils.UIUtils

class SplashHelper(activity: FragmentActivity) : DefaultLifecycleObserver {
    /**
     * Set only in onSplashAdShow, so destroy and onDestroy release nothing for an ad that failed
     * or never appeared.
     */
    private var mCsjSplashAd: CSJSplashAd? = null

    fun loadSplash(
        activity: FragmentActivity,
        codeId: String,
        frameLayout: FrameLayout,
        listener: SplashListener,
    ) {
        SplashObject.getTtAdNative(activity).loadSplashAd(
            SplashObject.getAdSlot(activity, codeId),
            object : TTAdNative.CSJSplashAdListener {
                override fun onSplashLoadSuccess(ad: CSJSplashAd?) {
                }

                override fun onSplashRenderSuccess(ad: CSJSplashAd?) {
                    showSplashAd(activity, ad, frameLayout, listener)
                }

                override fun onSplashRenderFail(ad: CSJSplashAd?, error: CSJAdError?) {
                    // A failure reports an eCPM of 0.0 so the caller's splash flow still ends. The
                    // destroy that follows acts only on an ad that was shown earlier.
                    listener.onSplashOver(0.0)
                    destroy()
                }

                override fun onSplashLoadFail(error: CSJAdError?) {
                    listener.onSplashOver(0.0)
                    destroy()
                }
            }, 3500
        )
    }


    internal fun showSplashAd(
        activity: FragmentActivity,
        csjSplashAd: CSJSplashAd?,
        frameLayout: FrameLayout,
        listener: SplashListener,
    ) {
        csjSplashAd?.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
            override fun onSplashAdShow(ad: CSJSplashAd?) {
                mCsjSplashAd = ad
                // Reads from the rendered ad passed to showSplashAd, not from the callback's ad.
                // Reporting is skipped when the eCPM info is missing.
                val ecpmInfo = csjSplashAd?.mediationManager?.showEcpm ?: return
                AdReportUtil().upDataAd(activity, ecpmInfo.ecpm, ecpmInfo.sdkName, "splash")
            }

            override fun onSplashAdClick(ad: CSJSplashAd?) {

            }

            // Reports the shown ad's eCPM to the listener, 0 when unknown
            override fun onSplashAdClose(ad: CSJSplashAd?, closeType: Int) {
                // The close callback is the only path that hands the listener a nonzero eCPM. Load
                // and render failures always pass 0.0.
                val ecpmDouble = csjSplashAd?.mediationManager?.showEcpm?.ecpm?.toDouble() ?: 0.00
                listener.onSplashOver(ecpmDouble)
                destroy()
            }
        })
        csjSplashAd?.showSplashView(frameLayout)
    }

    fun destroy() {
        mCsjSplashAd?.mediationManager?.destroy()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        mCsjSplashAd?.mediationManager?.destroy()
    }

    object SplashObject {
        fun getTtAdNative(activity: FragmentActivity): TTAdNative {
            return TTAdSdk.getAdManager().createAdNative(activity)
        }

        fun getAdSlot(
            activity: FragmentActivity,
            codeId: String,
        ): AdSlot {
            // Sizes are built in both px and dp because the express view size is given in dp and
            // the image size in px. The height adds the status bar to the screen height, so a 2340
            // px screen with an 80 px bar asks for 2420 px, and px2dip then converts that same
            // total to dp.
            val width = UIUtils.getScreenWidthInPx(activity)
            val densityWidth = UIUtils.getScreenWidthDp(activity)
            val height =
                UIUtils.getScreenHeightInPx(activity) + UIUtils.getStatusBarHeight(activity).toInt()
            val realHeight = UIUtils.px2dip(activity, height)
            return AdSlot.Builder().setCodeId(codeId)
                .setExpressViewAcceptedSize(densityWidth, realHeight)
                .setImageAcceptedSize(width, height)
                .setMediationAdSlot(
                    MediationAdSlot.Builder().setMuted(false).setVolume(0.1f)
                        .setSplashPreLoad(true).setSplashShakeButton(false)
                        .setBidNotify(true).build()
                ).build()
        }
    }

    /**
     * Registers the helper on the constructor activity's lifecycle, so onDestroy fires with that
     * activity, not with the one passed to loadSplash.
     */
    init {
        activity.lifecycle.addObserver(this)
    }
}
