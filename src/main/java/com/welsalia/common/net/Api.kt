/*
 * Declares the account endpoints as suspend Retrofit calls; each path is relative, so it resolves
 * against the base url of the Retrofit that creates the interface, and each body or answer goes
 * through that Retrofit's converter.
 */
package com.welsalia.common.net

import com.welsalia.common.data.bean.BindAccountReq
import com.welsalia.common.data.bean.LoginReq
import com.welsalia.common.data.bean.LoginResp
import com.welsalia.common.data.bean.User
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** status 0 is success; data carries the answer. */
data class AhzyCommonResponse(val status: Int = 0, val data: Any? = null)

interface AhzyApi {
    @POST("account/bind")
    suspend fun bindAccount(@Body req: BindAccountReq): AhzyCommonResponse?
}

/**
 * Login and refresh both answer with LoginResp; refresh sends its token in the query string rather
 * than in a body.
 */
interface LoginService {
    @POST("account/login")
    suspend fun login(@Body req: LoginReq): LoginResp?

    @POST("account/refresh")
    suspend fun refresh(@Query("refresh_token") refreshToken: String): LoginResp?

    @GET("account/user")
    suspend fun user(@Query("loginType") loginType: String): User?
}
