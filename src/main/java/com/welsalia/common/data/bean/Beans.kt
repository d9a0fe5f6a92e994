/*
 * Data shapes for the login API and related screens: request and response bodies, the stored
 * token, and an HTTP log entry for a sticky section list. AuthTokenInfo keeps only the three token
 * fields of a LoginResp and leaves out user_info.
 */
package com.welsalia.common.data.bean

import com.qmuiteam.qmui.widget.section.QMUISection

/**
 * LoginType is stored by name and read back with valueOf, so renaming a constant makes the old
 * stored values throw.
 */
enum class LoginType { WECHAT, OPPO, HUAWEI, ALIYUN, ID, UNKNOWN }

enum class StoreType(val email: String) {
    ERMA("kefu@wukongtingshu.com")
}

data class User(val id: Long, val nickname: String? = null, val headImgurl: String? = null)

data class LoginReq(
    val token: String?,
    val deviceName: String,
    val deviceHash: String,
    val openid: String?,
    val packetSha: String,
    val loginType: String,
    val unionId: String?,
    val versionCode: Int,
    val nickname: String,
    val headImgurl: String,
)

data class LoginResp(
    val access_token: String,
    val refresh_token: String,
    val token_type: String = "Bearer",
    val user_info: User? = null,
)

data class AuthTokenInfo(val access_token: String, val refresh_token: String, val token_type: String = "Bearer") {
    /** The Authorization header value. */
    fun finalToken() = "$token_type $access_token"

    companion object {
        fun copyFromLoginResp(resp: LoginResp) = AuthTokenInfo(resp.access_token, resp.refresh_token, resp.token_type)
    }
}

data class BindAccountReq(val oldId: Long, val newId: Long, val packetSha: String)

data class WxTokenBean(val access_token: String, val openid: String, val unionid: String?)

data class WxUserInfoBean(val nickname: String?, val headimgurl: String?)

/** One logged HTTP call: a section's header row shows the request, its item row the response. */
data class HttpLog(
    val request: String,
    val response: String?,
    val reqTime: Long,
    val responseTime: Long,
) : QMUISection.Model<HttpLog> {
    /**
     * A shallow copy is enough here because every field is an immutable String or Long.
     */
    override fun cloneForDiff() = copy()
    /**
     * Two entries count as the same row when both the request text and the request time match, so
     * a response that arrives later shows up as a content change of that row.
     */
    override fun isSameItem(other: HttpLog) = reqTime == other.reqTime && request == other.request
    override fun isSameContent(other: HttpLog) = this == other
}
