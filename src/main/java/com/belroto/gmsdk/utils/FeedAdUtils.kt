package com.belroto.gmsdk.utils

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTNativeAd

object FeedAdUtils {
    /**
     * Builds the view of a native (not express) feed ad: its image, title and text, an "广告" mark
     * and a close control that opens the ad's dislike choice. The view is registered with the ad
     * for clicks and shows. Null without an ad.
     */
    fun getFeedAdFromFeedInfo(
        ad: TTFeedAd?,
        activity: Activity,
        container: ViewGroup,
        listener: TTNativeAd.AdInteractionListener
    ): View? {
        if (ad == null) return null
        val root = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
        }
        val image = ImageView(activity).apply { setBackgroundColor(Color.LTGRAY) }
        val title = TextView(activity).apply {
            text = ad.title
            setTextColor(Color.BLACK)
        }
        val description = TextView(activity).apply {
            text = ad.description
            setTextColor(Color.DKGRAY)
        }
        val bar = LinearLayout(activity).apply { orientation = LinearLayout.HORIZONTAL }
        bar.addView(TextView(activity).apply {
            text = "广告"
            setTextColor(Color.GRAY)
        }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        bar.addView(TextView(activity).apply {
            text = "×"
            setTextColor(Color.GRAY)
            setOnClickListener { ad.getDislikeDialog(activity).showDislikeDialog() }
        })
        val imageHeight = (UIUtils.getScreenWidthInPx(activity) * 9) / 16
        root.addView(image, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imageHeight))
        root.addView(title)
        root.addView(description)
        root.addView(bar)
        ad.registerViewForInteraction(root, listOf<View>(root), listOf<View>(image), listener)
        return root
    }
}
