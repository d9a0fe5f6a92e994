package com.welsalia.common.util

import android.util.Base64
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec

object CryptoUtil {
    private const val KEY = "wukong01"

    /** DES (ECB, PKCS5) under the app's key, as Base64. */
    fun desEncrypt(text: String): String {
        val key = SecretKeyFactory.getInstance("DES").generateSecret(DESKeySpec(KEY.toByteArray()))
        val cipher = Cipher.getInstance("DES/ECB/PKCS5Padding").apply { init(Cipher.ENCRYPT_MODE, key) }
        return Base64.encodeToString(cipher.doFinal(text.toByteArray()), Base64.NO_WRAP)
    }
}

object DeviceHashUtil {
    /** MD5 of the device id, as lower-case hex. */
    fun hash(deviceId: String): String =
        MessageDigest.getInstance("MD5").digest(deviceId.toByteArray()).joinToString("") { "%02x".format(it) }
}

/** A request being put together: its url, method, body kind, parameters and headers. */
class SimpleHttpUtil {
    enum class SimpleRequestMethod { Get, Post }

    class Builder(val url: String, val method: SimpleRequestMethod, val json: Boolean) {
        val params = LinkedHashMap<String, Any>()
        val headers = LinkedHashMap<String, String>()

        fun put(key: String, value: Any) {
            params[key] = value
        }

        /** Puts a value that must not be blank. */
        fun putChecked(value: String, key: String) {
            require(value.isNotBlank()) { "$key is blank" }
            put(key, value)
        }
    }
}
