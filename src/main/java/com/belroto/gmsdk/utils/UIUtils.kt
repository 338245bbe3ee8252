/*
 * Screen and view helpers read from the context's display metrics; FeedAdUtils takes the ad
 * image's 16:9 height from the screen width here.
 */
package com.belroto.gmsdk.utils

import android.content.Context
import android.view.View
import android.view.ViewGroup

object UIUtils {
    fun getScreenWidthInPx(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun getScreenHeightInPx(context: Context): Int = context.resources.displayMetrics.heightPixels

    fun getScreenWidthDp(context: Context): Float = px2dip(context, getScreenWidthInPx(context))

    fun getStatusBarHeight(context: Context): Float {
        // getIdentifier returns 0 when the system has no such dimen, and the height is then 0.
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id).toFloat() else 0f
    }

    /**
     * For example, 1080 px at density 3.0 gives 360 dp.
     */
    fun px2dip(context: Context, px: Int): Float = px / context.resources.displayMetrics.density

    /** Detaches the view from its parent, if it has one. */
    fun removeFromParent(view: View?) {
        (view?.parent as? ViewGroup)?.removeView(view)
    }
}
