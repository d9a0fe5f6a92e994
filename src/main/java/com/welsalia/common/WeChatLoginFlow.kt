/*
 * Performs a WeChat sign-in that joins the account already cached on the device to the account
 * returned by the login call. It logs in with the WeChat token and device details. It can
 * optionally migrate local data from the old user id to the new one. It then asks the server to
 * bind the two ids, retrying once after reauthorization or a token refresh when the bind fails
 * with HTTP 401 or 424. Only a bind status of 0 persists the new token and login type, and every
 * outcome is reported through the callback.
 */
package com.welsalia.common

import android.app.Application
import com.welsalia.base.util.DeviceIdUtil
import com.welsalia.common.common.AuthTokenStore
import com.welsalia.common.data.bean.AuthTokenInfo
import com.welsalia.common.data.bean.BindAccountReq
import com.welsalia.common.data.bean.LoginReq
import com.welsalia.common.data.bean.LoginType
import com.welsalia.common.data.bean.User
import com.welsalia.common.data.bean.WxTokenBean
import com.welsalia.common.data.bean.WxUserInfoBean
import com.welsalia.common.module.wechatlogin.WeChatLoginActivity
import com.welsalia.common.net.AhzyApi
import com.welsalia.common.util.CryptoUtil
import com.welsalia.common.util.DeviceHashUtil
import header.HeaderStore
import logging.ErrorLogger
import org.koin.java.KoinJavaComponent.get
import retrofit2.HttpException

/**
 * The callback receives a success flag, the user, an error code and a message. For example,
 * migrate returning false yields callback(false, null, 10006, …), a nonzero bind status yields
 * 10005, and any exception yields 10000 with the exception's message.
 */
suspend fun weChatLoginFlow(
    wxTokenBean: WxTokenBean,
    app: Application,
    wxUserInfoBean: WxUserInfoBean,
    migrate: (suspend (fromId: Long, toId: Long) -> Boolean)?,
    callback: (Boolean, User?, Int?, String?) -> Unit,
    ahzyApi: AhzyApi,
) {
    try {
        // The login request uses this fixed Basic credential instead of a user token.
        HeaderStore.headers()["Authorization"] = "Basic YXBwOmFwcA=="
        val proxy = AuthRepository.serviceFactory.loginService()
        val req = LoginReq(
            token = wxTokenBean.access_token,
            deviceName = AuthRepository.deviceName(app),
            deviceHash = DeviceHashUtil.hash(DeviceIdUtil.getDeviceId(app)),
            openid = wxTokenBean.openid,
            packetSha = CryptoUtil.desEncrypt((app as IAhzyParamsProvider).getPacketSha()),
            loginType = LoginType.WECHAT.name,
            unionId = wxTokenBean.unionid,
            versionCode = app.getVersionCode(),
            nickname = wxUserInfoBean.nickname.orEmpty(),
            headImgurl = wxUserInfoBean.headimgurl.orEmpty(),
        )
        // A null login response is turned into an exception, so it ends in the catch block with
        // code 10000.
        val loginResp = proxy.login(req) ?: throw Exception("no user manage proxy")
        // The bind request carries whatever token was stored before this login, because the new
        // token is saved only after a successful bind.
        HeaderStore.headers()["Authorization"] = AuthTokenStore.get(app)?.finalToken()
        // Both ids are forced non-null, so a missing cached user or missing user_info throws and
        // ends with code 10000.
        val oldId = AuthRepository.cachedUser(app)!!.id
        val newId = loginResp.user_info!!.id
        // When migrate is null the result is null, not false, so the flow continues; only an
        // explicit false stops it.
        val migrated = migrate?.invoke(oldId, newId)
        if (migrated == false) {
            callback(false, null, 10006, "账号数据迁移失败")
            return
        }

        // runCatching keeps a failed bind from reaching the outer catch directly, so HTTP errors
        // can be handled by status code below.
        val oldUserBindTokenResp = runCatching {
            ahzyApi.bindAccount(
                BindAccountReq(
                    oldId,
                    newId,
                    CryptoUtil.desEncrypt((get<Application>(Application::class.java) as IAhzyParamsProvider).getPacketSha())
                )
            )
        }
        var bindAccount = oldUserBindTokenResp.getOrNull()
        // Any failure that is not an HttpException rethrows the original exception.
        when (oldUserBindTokenResp.exceptionOrNull()) {
            null -> {}
            is HttpException -> {
                val e = oldUserBindTokenResp.exceptionOrNull() as HttpException
                when (e.code()) {
                    401 -> {
                        val app = get<Application>(Application::class.java)
                        // A 401 clears the cached user before branching on the current login type.
                        AuthRepository.clearUser(app)
                        when (AuthRepository.currentLoginType()) {
                            LoginType.OPPO,
                            LoginType.HUAWEI,
                            LoginType.ALIYUN,
                            LoginType.WECHAT -> {
                                // 用户已清理，拉起微信登录后抛出原异常
                                WeChatLoginActivity.ActivityLauncher.launch(app)
                                throw oldUserBindTokenResp.exceptionOrNull()!!
                            }

                            // The bind is retried only if the auth state is valid and checkAuth
                            // ran its callback before returning, since refreshed is read
                            // immediately afterwards. A failure of the retry propagates to the
                            // outer catch.
                            LoginType.ID -> {
                                if (!AuthRepository.authState().isValid()) throw oldUserBindTokenResp.exceptionOrNull()!!
                                var refreshed = false
                                // 重新授权成功后重试绑定
                                AuthRepository.checkAuth {
                                    refreshed = true
                                }
                                if (!refreshed) throw oldUserBindTokenResp.exceptionOrNull()!!
                                bindAccount = ahzyApi.bindAccount(
                                    BindAccountReq(
                                        oldId,
                                        newId,
                                        CryptoUtil.desEncrypt((get<Application>(Application::class.java) as IAhzyParamsProvider).getPacketSha())
                                    )
                                )
                            }

                            // This differs from the ID case only in opening the WeChat login
                            // screen before rethrowing when the auth state is invalid.
                            LoginType.UNKNOWN -> {
                                if (!AuthRepository.authState().isValid()) {
                                    // 校验不通过时拉起微信登录
                                    WeChatLoginActivity.ActivityLauncher.launch(app)
                                    throw oldUserBindTokenResp.exceptionOrNull()!!
                                }
                                var refreshed = false
                                // 重新授权成功后重试绑定
                                AuthRepository.checkAuth {
                                    refreshed = true
                                }
                                if (!refreshed) throw oldUserBindTokenResp.exceptionOrNull()!!
                                bindAccount = ahzyApi.bindAccount(
                                    BindAccountReq(
                                        oldId,
                                        newId,
                                        CryptoUtil.desEncrypt((get<Application>(Application::class.java) as IAhzyParamsProvider).getPacketSha())
                                    )
                                )
                            }
                        }
                    }
                    // On 424 the stored refresh_token is exchanged and the bind is retried once. A
                    // missing token, a null refresh result or a null retry result all rethrow the
                    // first bind error.
                    424 -> {
                        val app = get<Application>(Application::class.java)
                        val tokenInfo = AuthTokenStore.get(app)
                        tokenInfo ?: throw oldUserBindTokenResp.exceptionOrNull()!!
                        val refreshResp = AuthRepository.refreshToken(app, tokenInfo.refresh_token)
                        refreshResp ?: throw oldUserBindTokenResp.exceptionOrNull()!!
                        bindAccount = ahzyApi.bindAccount(
                            BindAccountReq(
                                oldId,
                                newId,
                                CryptoUtil.desEncrypt((get<Application>(Application::class.java) as IAhzyParamsProvider).getPacketSha())
                            )
                        ) ?: throw oldUserBindTokenResp.exceptionOrNull()!!
                    }
                    else -> throw oldUserBindTokenResp.exceptionOrNull()!!
                }
            }
            else -> throw oldUserBindTokenResp.exceptionOrNull()!!
        }
        // bindAccount is still null if the first call returned null without throwing. The !! then
        // throws, which is reported as code 10000.
        if (bindAccount!!.status == 0) {
            val finalBean = AuthTokenInfo.copyFromLoginResp(loginResp)
            HeaderStore.headers()["Authorization"] = finalBean.finalToken()
            AuthTokenStore.save(app, finalBean)
            AuthRepository.saveLoginType(LoginType.WECHAT)
            // The user passed to the callback is loaded before fetchUser runs, and fetchUser runs
            // only when the store reports a login.
            val user = AuthRepository.loadUserInfo(app)
            if (AuthTokenStore.isLoggedIn(app)) {
                AuthRepository.fetchUser(LoginType.WECHAT.name)
            }
            callback(true, user, null, null)
        } else {
            callback(false, null, 10005, "该微信账号已被使用")
        }
    } catch (e: Exception) {
        // Rethrown bind errors also land here, so they are logged, reported under wechat_login and
        // mapped to code 10000.
        ErrorLogger.instance.error(e, "login fail")
        AuthRepository.reportError("wechat_login", e)
        callback(false, null, 10000, e.message)
    } finally {
        // This runs on every exit, including the early return, so the header ends as the stored
        // token: the new one after success and the earlier one otherwise.
        HeaderStore.headers()["Authorization"] = AuthTokenStore.get(app)?.finalToken()
    }
}
