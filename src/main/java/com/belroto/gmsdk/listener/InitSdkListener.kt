package com.belroto.gmsdk.listener

interface InitSdkListener {
    /** Init is over, whether or not the ad SDK started; loading can begin. */
    fun startover()
}
