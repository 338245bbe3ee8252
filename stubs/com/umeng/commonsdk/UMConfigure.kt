/*
 * Stand-in for Umeng's UMConfigure (init and getOaid): the analytics service is not here, so
 * init does nothing, and getOaid answers at once that the device gives no OAID.
 */
package com.umeng.commonsdk

import android.content.Context
import com.umeng.commonsdk.listener.OnGetOaidListener

object UMConfigure {
    const val DEVICE_TYPE_PHONE = 1

    fun init(context: Context, appKey: String?, channel: String?, deviceType: Int, pushSecret: String?) {}

    fun getOaid(context: Context, listener: OnGetOaidListener) {
        listener.onGetOaid(null)
    }
}
