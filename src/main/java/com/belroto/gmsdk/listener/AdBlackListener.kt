/*
 * Single-method callback that hands a message string to its implementer.
 */
package com.belroto.gmsdk.listener

interface AdBlackListener {
    fun onAdBlackMsg(msg: String)
}
