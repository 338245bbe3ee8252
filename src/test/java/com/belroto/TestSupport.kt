package com.belroto

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belroto.network.constants.Constants
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import stubs.geocoder.GeocoderServer

/**
 * The stand-ins that every test of the sandbox shares, serving on loopback; start() points the
 * app's host settings at them.
 */
object StandIns {
    const val GEOCODER_KEY = "test-key"
    val backend: BackendServer by lazy { BackendServer(Constants.aesStrAddCount).start() }
    val geocoder: GeocoderServer by lazy { GeocoderServer(GEOCODER_KEY).start() }

    fun start() {
        System.setProperty("weather.appUrl", backend.url)
        System.setProperty("weather.adUrl", backend.url)
        System.setProperty("weather.geocoderUrl", geocoder.url)
        System.setProperty("weather.geocoderKey", GEOCODER_KEY)
    }
}

/** Runs the main looper until cond holds, for at most five seconds. */
fun idleUntil(cond: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    while (!cond()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** The first TextView under root that shows text, or null. */
fun viewWithText(root: View, text: String): TextView? {
    if (root is TextView && root.text.toString() == text) return root
    if (root is ViewGroup) {
        for (i in 0 until root.childCount) viewWithText(root.getChildAt(i), text)?.let { return it }
    }
    return null
}

/** Runs what the main looper has queued. */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Consent given and initSdk over, as the splash leaves them. */
fun startAds() {
    com.belroto.network.cache.MMKVUtil.put(com.belroto.network.cache.MMKVConstant.APP_AGREE, true)
    var over = false
    com.belroto.gmsdk.GroMoreSdk.initSdk(object : com.belroto.gmsdk.listener.InitSdkListener {
        override fun startover() {
            over = true
        }
    })
    idleUntil { over }
}
