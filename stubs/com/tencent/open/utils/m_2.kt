// Stand-in for a Tencent open SDK helper (the SDK is not served): the UTF-8 bytes of a text.
package com.tencent.open.utils

object m_2 {
    @JvmStatic
    fun j(text: String): ByteArray = text.toByteArray(Charsets.UTF_8)
}
