package com.belroto

import com.belroto.network.constants.Constants
import stubs.backend.BackendServer

/** The backend stand-in that every test of the sandbox shares. */
object TestBackend {
    val server: BackendServer by lazy { BackendServer(Constants.aesStrAddCount).start() }
}

/** Runs the main looper until cond holds, for at most five seconds. */
fun idleUntil(cond: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    while (!cond()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** The first TextView under root that shows text, or null. */
fun viewWithText(root: android.view.View, text: String): android.widget.TextView? {
    if (root is android.widget.TextView && root.text.toString() == text) return root
    if (root is android.view.ViewGroup) {
        for (i in 0 until root.childCount) viewWithText(root.getChildAt(i), text)?.let { return it }
    }
    return null
}
