/*
 * Reads the install channel from the app's manifest meta-data as a string, for callers that need
 * to tell channels apart.
 */
package com.belroto.weather.utils

import android.content.Context
import android.content.pm.PackageManager

object AppUtils {
    /** The channel that the manifest's UMENG_CHANNEL meta-data names, or "". */
    fun getChannelName(context: Context): String = try {
        // Without GET_META_DATA the metaData bundle comes back unfilled, so the lookup would
        // always fall through to the empty default.
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.get("UMENG_CHANNEL")?.toString() ?: ""
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }
}
