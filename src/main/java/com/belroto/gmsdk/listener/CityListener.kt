/*
 * Single-method callback with no arguments that signals an event to implementers.
 */
package com.belroto.gmsdk.listener

interface CityListener {
    fun onCity()
}
