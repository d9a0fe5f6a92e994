/*
 * Small app-wide singletons. AuthTokenStore keeps the login token as JSON in the "auth"
 * preferences file, using the Moshi instance from Koin. ClickTracker collects click labels in
 * memory, and SmDeviceHelper holds the device id from the time init runs.
 */
package com.welsalia.common.common

import android.content.Context
import android.view.View
import com.squareup.moshi.Moshi
import com.welsalia.base.util.DeviceIdUtil
import com.welsalia.common.data.bean.AuthTokenInfo
import org.koin.java.KoinJavaComponent

/** The stored login token. */
object AuthTokenStore {
    private fun adapter() = KoinJavaComponent.get<Moshi>(Moshi::class.java).adapter(AuthTokenInfo::class.java)

    private fun prefs(context: Context) = context.getSharedPreferences("auth", Context.MODE_PRIVATE)

    fun get(context: Context): AuthTokenInfo? = prefs(context).getString("token", null)?.let { adapter().fromJson(it) }

    fun save(context: Context, info: AuthTokenInfo?) {
        // Saving null removes the stored entry, so get then returns null and isLoggedIn returns
        // false.
        prefs(context).edit().putString("token", info?.let { adapter().toJson(it) }).apply()
    }

    fun hasToken(context: Context) = get(context) != null

    /**
     * Logged in only means that a token is stored.
     */
    fun isLoggedIn(context: Context) = hasToken(context)
}

/** Labels the user's clicks for analytics. */
object ClickTracker {
    /**
     * Labels pile up in memory in the order they were tracked, for as long as the process lives.
     */
    val labels = mutableListOf<String>()

    fun track(v: View, label: String) {
        labels += label
    }
}

/** The device fingerprint: known once init has run. */
object SmDeviceHelper {
    private var deviceId: String? = null
    var policyCode: String? = null

    fun init(context: Context) {
        deviceId = DeviceIdUtil.getDeviceId(context)
    }

    fun getDeviceId(): String? = deviceId
}
