package com.belroto.network.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import java.security.MessageDigest

object DigesUtils {
    /**
     * A stable device id for devices that give no OAID: the MD5 (32 hex digits) of the
     * Android id and the device model.
     */
    @SuppressLint("HardwareIds")
    fun getImei(context: Context): String {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        return md5(androidId + Build.BRAND + Build.MODEL)
    }

    fun md5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
