/* Stand-in for the MSA OAID SDK's callback types (see MdidSdkHelper.kt). */
package com.bun.miitmdid.interfaces

interface IdSupplier {
    val isSupported: Boolean
    val oaid: String
}

interface IIdentifierListener {
    fun onSupport(supplier: IdSupplier?)
}
