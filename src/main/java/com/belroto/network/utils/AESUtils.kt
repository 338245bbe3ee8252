/*
 * Encrypts text with AES and returns Base64 without line breaks.
 */
package com.belroto.network.utils

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

object AESUtils {
    /** AES/ECB/PKCS5Padding of content under key (16, 24 or 32 bytes), as Base64. */
    fun encrypt(content: String, key: String): String {
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        // key.toByteArray() uses UTF-8, and AES accepts only 16, 24 or 32 key bytes; any other
        // length throws at init.
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key.toByteArray(), "AES"))
        return Base64.encodeToString(cipher.doFinal(content.toByteArray()), Base64.NO_WRAP)
    }
}
