package com.belroto.gmsdk.listener

interface FeedListener {
    /** The feed ad's view, once it is in the container; null when the SDK gave none. */
    fun onFeedView(view: android.view.View?)

    /** The user closed the feed ad. */
    fun onFeedClose()
}
