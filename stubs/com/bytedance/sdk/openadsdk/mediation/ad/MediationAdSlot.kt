/* Stand-in for the ad SDK's mediation slot and render listener (see TTAdSdk.kt). */
package com.bytedance.sdk.openadsdk.mediation.ad

import android.view.View

class MediationAdSlot private constructor() {
    /**
     * Setters ignore their values; the SDK's builder keeps them in the slot.
     */
    class Builder {
        fun setMuted(muted: Boolean) = this
        fun setVolume(volume: Float) = this
        fun setBidNotify(notify: Boolean) = this
        fun setSplashPreLoad(preLoad: Boolean) = this
        fun setSplashShakeButton(shake: Boolean) = this
        fun build() = MediationAdSlot()
    }
}

interface MediationExpressRenderListener {
    fun onRenderSuccess(view: View?, width: Float, height: Float, isExpress: Boolean)
    fun onRenderFail(view: View?, s: String?, i: Int)
    fun onAdShow()
    fun onAdClick()
}
