package com.belroto.gmsdk.pangle

import com.bytedance.sdk.openadsdk.TTAdDislike
import com.belroto.gmsdk.listener.FeedListener

/** Closing a feed ad through its dislike choice tells the listener. */
class FeedDislikeCallback(private val listener: FeedListener) : TTAdDislike.DislikeInteractionCallback {
    override fun onShow() {}

    override fun onSelected(position: Int, value: String?, enforce: Boolean) {
        listener.onFeedClose()
    }

    override fun onCancel() {}
}
