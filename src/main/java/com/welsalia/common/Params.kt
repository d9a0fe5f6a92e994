package com.welsalia.common

import android.app.Application

/** App parameters that requests carry. */
interface IAhzyParamsProvider {
    val versionCode: Int

    fun getPacketSha(): String

    /** Makes the parameters ready before a request. */
    fun prepare()
}

@Suppress("DEPRECATION")
fun Application.getVersionCode(): Int = packageManager.getPackageInfo(packageName, 0).versionCode

interface PayCallbacks {
    /** true when the pay dialog comes up, false when it goes. */
    interface OnDialogAction : (Boolean) -> Unit

    /** (success, message, code) */
    interface OnResult : (Boolean, String, String) -> Unit
}
