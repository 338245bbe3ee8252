package com.belroto.gmsdk.utils

import android.content.Context
import com.bun.miitmdid.core.InfoCode
import com.bun.miitmdid.core.MdidSdkHelper
import com.bun.miitmdid.interfaces.IIdentifierListener
import com.bun.miitmdid.interfaces.IdSupplier

/**
 * Reads the OAID through the MSA OAID SDK. The callback gets it once, or null when the device
 * gives none or the SDK refuses.
 */
class OaidHelper(private val callback: (String?) -> Unit) : IIdentifierListener {
    fun getDeviceIds(context: Context, certificate: String) {
        MdidSdkHelper.InitCert(context, certificate)
        val code = MdidSdkHelper.InitSdk(context, false, this)
        if (code != InfoCode.INIT_INFO_RESULT_OK && code != InfoCode.INIT_INFO_RESULT_DELAY) {
            callback(null)
        }
    }

    override fun onSupport(supplier: IdSupplier?) {
        callback(if (supplier != null && supplier.isSupported) supplier.oaid else null)
    }
}
