/*
 * Stand-in for the MSA OAID SDK that OaidHelper wraps: this device gives no OAID, so InitSdk
 * answers at once with an id supplier that is not supported.
 */
package com.bun.miitmdid.core

import android.content.Context
import com.bun.miitmdid.interfaces.IIdentifierListener
import com.bun.miitmdid.interfaces.IdSupplier

object InfoCode {
    const val INIT_INFO_RESULT_OK = 1008610
    const val INIT_INFO_RESULT_DELAY = 1008614
    const val INIT_ERROR_CERT_ERROR = 1008616
}

object MdidSdkHelper {
    private var certificate: String? = null

    @JvmStatic
    fun InitCert(context: Context, certificate: String?): Boolean {
        this.certificate = certificate?.takeIf { it.isNotEmpty() }
        return this.certificate != null
    }

    @JvmStatic
    fun InitSdk(context: Context, isLogOn: Boolean, listener: IIdentifierListener): Int {
        if (certificate == null) return InfoCode.INIT_ERROR_CERT_ERROR
        listener.onSupport(object : IdSupplier {
            override val isSupported = false
            override val oaid = ""
        })
        return InfoCode.INIT_INFO_RESULT_OK
    }
}
