/*
 * Typed wrappers over MMKV's encode and decode calls, each keyed by a MMKVConstant name.
 */
package com.belroto.network.cache

import com.tencent.mmkv.MMKV

/**
 * Reads and writes the default MMKV store. A missing value reads as false, "", 0 or 0.0.
 */
object MMKVUtil {
    /**
     * A getter, so each use fetches the default instance; MMKV.initialize in NetWorkSdk.init must
     * have run first.
     */
    private val mmkv: MMKV
        get() = MMKV.defaultMMKV()

    fun put(key: String, value: Boolean) = mmkv.encode(key, value)

    fun put(key: String, value: String) = mmkv.encode(key, value)

    fun put(key: String, value: Int) = mmkv.encode(key, value)

    fun put(key: String, value: Double) = mmkv.encode(key, value)

    fun getBoolean(key: String): Boolean? = mmkv.decodeBool(key, false)

    fun getString(key: String): String? = mmkv.decodeString(key, "")

    fun getInt(key: String): Int? = mmkv.decodeInt(key, 0)

    fun getDouble(key: String): Double? = mmkv.decodeDouble(key, 0.0)
}
