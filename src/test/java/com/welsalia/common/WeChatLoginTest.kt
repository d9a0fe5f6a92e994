/*
 * Robolectric tests of the WeChat binding flow, run against the in-process `LocalServer`. The
 * `flow` helper signs in with `WeChatSignIn`, runs `weChatLoginFlow` blocking with the API from
 * Koin, and captures the callback's four arguments in an `Outcome`. The tests read result codes
 * such as 10000, 10005 and 10006 from it. Before every test, the server's bindings are cleared and
 * a device user is ensured, so each test starts from a stored token. Tests then change tokens,
 * login type or server expiry to reach each branch.
 */
package com.welsalia.common

import androidx.test.core.app.ApplicationProvider
import com.welsalia.base.idle
import com.welsalia.common.common.AuthTokenStore
import com.welsalia.common.data.bean.AuthTokenInfo
import com.welsalia.common.data.bean.LoginType
import com.welsalia.common.data.bean.User
import com.welsalia.common.module.wechatlogin.WeChatLoginActivity
import com.welsalia.common.net.AhzyApi
import com.welsalia.common.wechatlogin.WeChatSignIn
import com.welsalia.freelisteningonwukong.App
import com.welsalia.freelisteningonwukong.module.main.MainActivity
import com.welsalia.freelisteningonwukong.module.main.MainViewModel
import com.welsalia.freelisteningonwukong.waitFor
import header.HeaderStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.LocalServer

@RunWith(RobolectricTestRunner::class)
class WeChatLoginTest {
    private val app = ApplicationProvider.getApplicationContext<App>()

    /**
     * Holds the four values passed to the flow's result callback: success flag, user, code and
     * message.
     */
    class Outcome(val success: Boolean, val user: User?, val code: Int?, val message: String?)

    /**
     * `migrate` is handed to the flow unchanged; it stays null unless a test supplies one, such as
     * the lambda returning false that leads to 10006.
     */
    private fun flow(migrate: (suspend (Long, Long) -> Boolean)? = null): Outcome {
        var outcome: Outcome? = null
        val (token, info) = WeChatSignIn.authorize(app)
        runBlocking {
            weChatLoginFlow(token, app, info, migrate, { s, u, c, m -> outcome = Outcome(s, u, c, m) }, KoinJavaComponent.get(AhzyApi::class.java))
        }
        // Checked after every flow, whatever its result: the Authorization header must equal the
        // stored token's `finalToken()`, and both are null when no token is stored.
        assertEquals(AuthTokenStore.get(app)?.finalToken(), HeaderStore.headers()["Authorization"])
        return outcome!!
    }

    @Before
    fun deviceUser() {
        // Server-side bindings are emptied so a WeChat binding made in one test does not make the
        // account "in use" in the next.
        LocalServer.bindings.clear()
        runBlocking { AuthRepository.ensureUser(app) }
    }

    @Test
    fun loginScreenBindsWeChatAndTheMinePageShowsTheUser() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Tab 3 is selected first so the mine page exists and can show the user once login ends.
        main.select(3)
        idle()
        val login = Robolectric.buildActivity(WeChatLoginActivity::class.java).setup().get()
        waitFor { login.isFinishing }
        assertTrue(login.status.text.startsWith("登录成功"))
        assertEquals(LoginType.WECHAT, AuthRepository.currentLoginType())
        // Server accounts for WeChat are keyed "wx:" plus the unionid returned by `authorize`.
        val account = LocalServer.accounts["wx:" + WeChatSignIn.authorize(app).first.unionid]!!
        assertEquals(account.id, AuthRepository.cachedUser(app)!!.id)
        // The header must carry "Bearer " and the last token the server issued to that account.
        assertEquals("Bearer " + LocalServer.tokens.entries.last { it.value.userId == account.id }.key, HeaderStore.headers()["Authorization"])
        val vm = androidx.lifecycle.ViewModelProvider(main)[MainViewModel::class.java]
        assertEquals(account.nickname, vm.user.value!!.nickname)
        assertEquals(account.nickname, (main.pages[3] as com.welsalia.freelisteningonwukong.module.mine.MineFragment).binding.userName.text)
    }

    @Test
    fun aFailedLoginShowsItsErrorWithARetryAndBackLeaves() {
        // A direct flow binds the account first, so the screen's own attempt below ends with
        // 10005.
        assertTrue(flow().success)
        val login = Robolectric.buildActivity(WeChatLoginActivity::class.java).setup().get()
        waitFor { login.stateView.overlay != null && login.stateView.retry.visibility == android.view.View.VISIBLE }
        assertEquals("10005 该微信账号已被使用", login.stateView.message.text)
        val tokens = LocalServer.tokens.size
        login.stateView.retry.performClick()
        // A rise in the server's token count shows the retry reached the server again.
        waitFor { LocalServer.tokens.size > tokens }
        login.topBar!!.findViewById<android.view.View>(com.qmuiteam.qmui.R.id.qmui_topbar_item_left_back).performClick()
        assertTrue(login.isFinishing)
    }

    @Test
    fun migrateFalseAndAnAccountInUseAndNoUserFail() {
        // When `migrate` returns false the flow gives 10006; the next flow binds, the one after
        // finds the account in use (10005), and with the user cleared the code is 10000.
        assertEquals(10006, flow { _, _ -> false }.code)
        assertTrue(flow().success)
        val again = flow()
        assertEquals(10005, again.code)
        assertEquals("该微信账号已被使用", again.message)
        AuthRepository.clearUser(app)
        assertEquals(10000, flow().code)
    }

    @Test
    fun unauthorisedWeChatUserIsClearedAndSentBackToLogin() {
        // Tokens the server does not know, together with a WECHAT login type, make the flow clear
        // the cached user and start the login screen.
        AuthTokenStore.save(app, AuthTokenInfo("gone", "gone"))
        AuthRepository.saveLoginType(LoginType.WECHAT)
        val outcome = flow()
        assertEquals(10000, outcome.code)
        assertNull(AuthRepository.cachedUser(app))
        assertEquals(WeChatLoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun unauthorisedDeviceUserReauthorisesAndRetriesOnce() {
        val stored = AuthTokenStore.get(app)!!
        // Only the access token is replaced, so a device user (ID type) can sign in again and the
        // flow still succeeds.
        AuthTokenStore.save(app, stored.copy(access_token = "gone"))
        assertEquals(LoginType.ID, AuthRepository.currentLoginType())
        assertTrue(flow().success)
        AuthTokenStore.save(app, null)
        AuthRepository.saveLoginType(LoginType.UNKNOWN)
        runBlocking { AuthRepository.ensureUser(app) }
        AuthRepository.saveLoginType(LoginType.UNKNOWN)
        AuthTokenStore.save(app, null)
        // With no stored token and an UNKNOWN login type, the flow ends with 10000 and opens the
        // login screen.
        assertEquals(10000, flow().code)
        assertEquals(WeChatLoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun expiredTokenIsRefreshedOnceThenTheBindIsRetried() {
        val stored = AuthTokenStore.get(app)!!
        LocalServer.tokenTtlMillis = 60_000
        // The stored token is re-entered with 0 as its second field, which this test uses to mark
        // it expired; the flow must refresh it and still bind.
        LocalServer.tokens[stored.access_token] = LocalServer.Token(LocalServer.tokens[stored.access_token]!!.userId, 0)
        assertTrue(flow().success)
        val wx = AuthTokenStore.get(app)!!
        LocalServer.tokens[wx.access_token] = LocalServer.Token(LocalServer.tokens[wx.access_token]!!.userId, 0)
        // An unknown refresh token makes the refresh fail too, so the flow ends with 10000.
        AuthTokenStore.save(app, wx.copy(refresh_token = "unknown"))
        assertEquals(10000, flow().code)
        // Restores the server's token lifetime for later tests.
        LocalServer.tokenTtlMillis = Long.MAX_VALUE
    }
}
