// Stand-in for a Pangle ad SDK value holder (the SDK is not served): a small builder of an id and a
// class.
package com.bytedance.sdk.openadsdk.yk

class yo {
    var id = 0
    var clazz: Class<*>? = null

    fun b(id: Int) = apply { this.id = id }

    fun b(clazz: Class<*>?) = apply { this.clazz = clazz }

    companion object {
        @JvmStatic
        fun b() = yo()
    }
}
