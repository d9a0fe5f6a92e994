/*
 * Holds the session: the cached user and login type in the "user" preferences file, the token
 * through AuthTokenStore, and the Authorization header in HeaderStore. ensureUser does a device-id
 * login when no user is cached. refreshToken trades a refresh token for a new token, stores it and
 * updates the header, and checkAuth feeds the stored token into refreshToken. The services, the
 * Moshi instance and the Application all come from Koin, so Koin must be started before any call
 * that reaches them.
 */
package com.welsalia.common

import android.app.Application
import android.content.Context
import android.os.Build
import com.squareup.moshi.Moshi
import com.welsalia.common.common.AuthTokenStore
import com.welsalia.common.data.bean.AuthTokenInfo
import com.welsalia.common.data.bean.LoginReq
import com.welsalia.common.data.bean.LoginType
import com.welsalia.base.util.DeviceIdUtil
import com.welsalia.common.util.CryptoUtil
import com.welsalia.common.util.DeviceHashUtil
import com.welsalia.common.data.bean.User
import com.welsalia.common.net.LoginService
import header.HeaderStore
import logging.ErrorLogger
import org.koin.java.KoinJavaComponent

/** The logged-in user, the login type and the token's renewal. */
object AuthRepository {
    class ServiceFactory {
        fun loginService(): LoginService = KoinJavaComponent.get(LoginService::class.java)
    }

    class Config(var statusBarColor: Int? = null, var lightStatusBar: Boolean = true)

    /**
     * isValid is true whenever a token object was passed in, whatever its contents.
     */
    class AuthState(private val token: AuthTokenInfo?) {
        fun isValid() = token != null
    }

    val serviceFactory = ServiceFactory()
    val config = Config()

    private fun app() = KoinJavaComponent.get<Application>(Application::class.java)

    private fun prefs(context: Context) = context.getSharedPreferences("user", Context.MODE_PRIVATE)

    private fun userAdapter() = KoinJavaComponent.get<Moshi>(Moshi::class.java).adapter(User::class.java)

    fun deviceName(context: Context): String = "${Build.MANUFACTURER} ${Build.MODEL}"

    fun channel(context: Context) = "official"

    /**
     * Returns null when no user JSON is stored; clearUser writes a null string, which
     * SharedPreferences treats as a removal, so the user reads back as absent.
     */
    fun cachedUser(context: Context): User? = prefs(context).getString("user", null)?.let { userAdapter().fromJson(it) }

    fun saveUser(context: Context, user: User?) {
        prefs(context).edit().putString("user", user?.let { userAdapter().toJson(it) }).apply()
    }

    fun clearUser(context: Context) = saveUser(context, null)

    /**
     * With nothing stored the result is UNKNOWN, while a stored name that matches no LoginType
     * constant makes valueOf throw.
     */
    fun currentLoginType(): LoginType =
        prefs(app()).getString("loginType", null)?.let { LoginType.valueOf(it) } ?: LoginType.UNKNOWN

    fun saveLoginType(type: LoginType) {
        prefs(app()).edit().putString("loginType", type.name).apply()
    }

    fun authState() = AuthState(AuthTokenStore.get(app()))

    /** Renews the stored token with its refresh token; success runs onAuthorized. */
    suspend fun checkAuth(onAuthorized: () -> Unit) {
        // With no stored token nothing runs and onAuthorized is skipped; a refresh that returns
        // null skips it too.
        val token = AuthTokenStore.get(app()) ?: return
        if (refreshToken(app(), token.refresh_token) != null) onAuthorized()
    }

    /** The renewed token, stored and sent from now on; null when the refresh fails. */
    suspend fun refreshToken(context: Context, refreshToken: String): AuthTokenInfo? {
        // Any failure of the call, network or parsing, is caught by runCatching and becomes null,
        // which leaves the stored token and the header as they were.
        val resp = runCatching { serviceFactory.loginService().refresh(refreshToken) }.getOrNull() ?: return null
        return AuthTokenInfo.copyFromLoginResp(resp).also {
            AuthTokenStore.save(context, it)
            // The header value is the type and the access token joined by a space: token_type
            // "Bearer" and access_token "abc" give "Bearer abc".
            HeaderStore.headers()["Authorization"] = it.finalToken()
        }
    }

    /** With no user cached yet, a device (ID) login makes one the current user. */
    suspend fun ensureUser(app: Application) {
        if (cachedUser(app) != null) return
        // The login request itself is sent with this fixed Basic header, which is replaced below
        // once a token is known.
        HeaderStore.headers()["Authorization"] = "Basic YXBwOmFwcA=="
        val req = LoginReq(
            null, deviceName(app), DeviceHashUtil.hash(DeviceIdUtil.getDeviceId(app)), null,
            CryptoUtil.desEncrypt((app as IAhzyParamsProvider).getPacketSha()), LoginType.ID.name, null, app.getVersionCode(), "", "",
        )
        val resp = runCatching { serviceFactory.loginService().login(req) }.getOrNull()
        val token = resp?.let { AuthTokenInfo.copyFromLoginResp(it) }
        // After a failed login the header falls back to a previously stored token, or to null when
        // none is stored.
        HeaderStore.headers()["Authorization"] = (token ?: AuthTokenStore.get(app))?.finalToken()
        // Only a successful login stores the token, the ID login type and the returned user. A
        // null user_info leaves no cached user, so the next ensureUser call logs in again.
        if (token == null) return
        AuthTokenStore.save(app, token)
        saveLoginType(LoginType.ID)
        saveUser(app, resp.user_info)
    }

    /** The logged-in user as the account API knows it (cached), else the cached one. */
    suspend fun loadUserInfo(context: Context): User? = fetchUser(currentLoginType().name) ?: cachedUser(context)

    /** Fetches the logged-in user and caches it. */
    suspend fun fetchUser(loginType: String): User? =
        runCatching { serviceFactory.loginService().user(loginType) }.getOrNull()?.also { saveUser(app(), it) }

    fun reportError(tag: String, e: Throwable) {
        ErrorLogger.instance.error(e, tag)
    }
}
