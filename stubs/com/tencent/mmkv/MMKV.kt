/*
 * Each encode rewrites the whole properties file from memory, where MMKV itself updates a
 * memory-mapped file in place through native code.
 */
package com.tencent.mmkv

import android.content.Context
import java.io.File
import java.util.Properties

/**
 * Stand-in for Tencent MMKV, whose native library does not load on the JVM: the members that
 * MMKVUtil calls, each value kept in a properties file under the app's files folder, written
 * on every change.
 */
class MMKV private constructor(private val file: File) {
    private val values = Properties().apply { if (file.exists()) file.inputStream().use { load(it) } }

    fun encode(key: String, value: Boolean) = save(key, value.toString())
    fun encode(key: String, value: String) = save(key, value)
    fun encode(key: String, value: Int) = save(key, value.toString())
    fun encode(key: String, value: Double) = save(key, value.toString())

    fun decodeBool(key: String, defaultValue: Boolean) = values.getProperty(key)?.toBoolean() ?: defaultValue
    fun decodeString(key: String, defaultValue: String?): String? = values.getProperty(key) ?: defaultValue
    fun decodeInt(key: String, defaultValue: Int) = values.getProperty(key)?.toIntOrNull() ?: defaultValue
    fun decodeDouble(key: String, defaultValue: Double) = values.getProperty(key)?.toDoubleOrNull() ?: defaultValue

    @Synchronized
    private fun save(key: String, value: String): Boolean {
        values.setProperty(key, value)
        file.parentFile?.mkdirs()
        file.outputStream().use { values.store(it, null) }
        return true
    }

    companion object {
        private var rootDir: File? = null
        private var default: MMKV? = null

        @JvmStatic
        fun initialize(context: Context): String {
            val dir = File(context.filesDir, "mmkv")
            synchronized(this) { rootDir = dir; default = null }
            return dir.path
        }

        @JvmStatic
        @Synchronized
        fun defaultMMKV(): MMKV = default
            ?: MMKV(File(checkNotNull(rootDir) { "MMKV.initialize was not called" }, "mmkv.default")).also { default = it }
    }
}
