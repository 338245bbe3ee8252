/*
 * Single-method callback that reports completion with an ecpm value as Double.
 */
package com.belroto.gmsdk.listener

interface SplashListener {
    fun onSplashOver(ecpm: Double)
}
