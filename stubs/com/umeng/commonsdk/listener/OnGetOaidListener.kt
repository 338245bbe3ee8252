/* Stand-in for Umeng's OAID callback (see UMConfigure.kt). */
package com.umeng.commonsdk.listener

fun interface OnGetOaidListener {
    fun onGetOaid(oaid: String?)
}
