/*
 * Drives the Mine tab, daily signing and VIP payment through the real activities under
 * Robolectric. It checks started intents, toasts, dialog bindings, MyDatabase record rows and the
 * placements logged by the TopOnAdHelper stub. The helpers mine(), dialog() and sign() share one
 * path: open MainActivity on page 3, click, run idle(), then take the newest child fragment as a
 * CommonBindDialog and recover its binding. Payment tests fake an Alipay install, route requests
 * to local HTTP endpoints through App.apiBaseUrl and PayCentreServer.port, and read the outcome
 * from ShadowToast. Static state such as TopOnAdHelper.INSTANCE.shown and LocalServer.orders is
 * compared with its size at the start of a test.
 */
package com.welsalia.freelisteningonwukong

import android.content.pm.PackageInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.bumptech.glide.manager.PayCentreServer
import com.lbj.licommon.help.DateHelper
import com.lbj.licommon.help.VipHelper
import com.rainy.dialog.CommonBindDialog
import com.sun.net.httpserver.HttpServer
import com.welsalia.base.R as BaseR
import com.welsalia.base.arch.fragment.FragmentContainActivity
import com.welsalia.base.host
import com.welsalia.base.idle
import com.welsalia.common.common.AuthTokenStore
import com.welsalia.common.data.bean.AuthTokenInfo
import com.welsalia.common.topon.TopOnAdHelper
import com.welsalia.freelisteningonwukong.data.bean.RecordInfo
import com.welsalia.freelisteningonwukong.data.dao.MyDatabase
import com.welsalia.freelisteningonwukong.databinding.DialogOpenVipBinding
import com.welsalia.freelisteningonwukong.databinding.DialogSignBinding
import com.welsalia.freelisteningonwukong.module.main.MainActivity
import com.welsalia.freelisteningonwukong.module.mine.MineFragment
import com.welsalia.freelisteningonwukong.module.mine.vip.HomeVipFragment
import com.welsalia.freelisteningonwukong.module.splash.SplashActivity
import com.welsalia.huifualipay.databinding.HuifuAlipayDialogBinding
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import server.LocalServer
import java.net.InetSocketAddress
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class MineAndPayTest {
    private val app = ApplicationProvider.getApplicationContext<App>()
    /**
     * A getter, so each use asks MyDatabase.getInstance for the dao again rather than holding one.
     */
    private val records get() = MyDatabase.Companion.getInstance(app).recordInfoDao()

    /**
     * idle() runs after select(3) and before pages[3] is read, so the Mine fragment is taken once
     * the switch's queued work is done.
     */
    private fun mine() = Robolectric.buildActivity(MainActivity::class.java).setup().get().let { it.select(3); idle(); it.pages[3] as MineFragment }

    /**
     * Takes the newest child fragment; the cast fails if anything other than a CommonBindDialog
     * was added after the dialog.
     */
    private fun dialog(fragment: Fragment) = fragment.childFragmentManager.fragments.last() as CommonBindDialog<*>

    private fun sign(): DialogSignBinding {
        val mine = mine()
        mine.binding.sign.performClick()
        idle()
        // The binding can be recovered from the view because CommonBindDialog inflates through
        // DataBindingUtil; the !! fails if the root carries no binding.
        return androidx.databinding.DataBindingUtil.getBinding(dialog(mine).requireView())!!
    }

    @Test
    fun mineEntriesOpenTheirScreens() {
        val mine = mine()
        // Each call clicks, then takes the next started activity off the shadow's queue, so the
        // four checks below depend on this order.
        val started = { v: TextView -> v.performClick(); shadowOf(mine.requireActivity()).nextStartedActivity }
        assertEquals("com.welsalia.common.module.mine.contactus.ContactUsFragment", started(mine.binding.contactUs).getStringExtra("INTENT_FRAGMENT_NAME"))
        assertEquals(FragmentContainActivity::class.java.name, started(mine.binding.collectedInfo).component!!.className)
        assertTrue(started(mine.binding.httpLog).component!!.className.endsWith("HttpLogActivity"))
        assertTrue(started(mine.binding.wechatLogin).component!!.className.endsWith("WeChatLoginActivity"))
    }

    /** The label is laid out on one line, as measured with real text drawing. */
    private fun assertOneLine(label: TextView, text: String) {
        assertEquals(text, label.text)
        assertEquals(1, label.lineCount)
    }

    /**
     * NATIVE graphics mode gives real text measurement, which the lineCount checks in
     * assertOneLine rely on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun signingThenClaimingAfterTheAdIsStoredAndShownAgain() {
        val binding = sign()
        assertOneLine(binding.close, "关闭")
        assertOneLine(binding.confirm, "立即签到")
        binding.confirm.performClick()
        idle()
        assertOneLine(binding.confirm, "领取奖励")
        assertEquals("累计签到 1 天", binding.totalText.text)
        assertEquals(1, binding.index!!.value)
        val today = DateHelper.currentDate()
        // Signing stores exactly one row for today; the comparison uses RecordInfo equality and
        // row order.
        assertEquals(listOf(RecordInfo(10, 0, today, 1)), records.getAll())
        binding.confirm.performClick()
        // Checked before idle(): the count rises on the click itself, while the stub's onReward is
        // posted to the main looper and runs only in the idle() that follows.
        assertEquals(1, binding.todaySignCount!!.value)
        idle()
        assertEquals(listOf("ad_all"), TopOnAdHelper.INSTANCE.shown.takeLast(1))
        assertOneLine(binding.confirm, "已领取")
        binding.confirm.performClick()
        idle()
        // Claiming adds a second row for today that differs from the first in its second and
        // fourth fields (0 to 1, 1 to 2).
        assertEquals(listOf(RecordInfo(10, 0, today, 1), RecordInfo(10, 1, today, 2)), records.getAll())
        // A newly opened dialog shows 已领取 again, so the claimed state outlives the first dialog's
        // binding.
        assertEquals("已领取", sign().confirm.text)
    }

    @Test
    fun vipClaimsAtOnceAndAMissedDayOffsetsTheIndex() {
        // Three days back is now minus 3 × 86,400,000 = 259,200,000 ms, formatted as yyyy-MM-dd.
        // It is seeded as an earlier sign, so today does not follow the last signed day.
        val threeDaysAgo = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(System.currentTimeMillis() - 3 * 86_400_000L))
        RecordInfo(10, 0, threeDaysAgo).save()
        VipHelper.setVipForTest(app, true)
        val binding = sign()
        assertEquals("今日可领 20 金币", binding.coinsText.text)
        binding.confirm.performClick()
        // The expected index is written as 1 + 2 while the total is 1, so the gap after the seeded
        // row moves the index but not the day count.
        assertEquals(1 + 2, binding.index!!.value)
        assertEquals(1, binding.totalSignDay!!.value)
        // The size is taken now because the list is shared static state; an unchanged size after
        // the claim shows that a VIP claim shows no ad.
        val shown = TopOnAdHelper.INSTANCE.shown.size
        binding.confirm.performClick()
        // With no ad in between, the claim finishes on the click itself, so the count is 2 before
        // any idle().
        assertEquals(2, binding.todaySignCount!!.value)
        assertEquals(shown, TopOnAdHelper.INSTANCE.shown.size)
        binding.close.performClick()
        idle()
        assertFalse(binding.root.isAttachedToWindow)
    }

    @Test
    fun openVipDialogClosesOrOpensTheVipPage() {
        val mine = mine()
        mine.binding.openVip.performClick()
        idle()
        val binding = androidx.databinding.DataBindingUtil.getBinding<DialogOpenVipBinding>(dialog(mine).requireView())!!
        binding.close.performClick()
        idle()
        assertTrue(mine.childFragmentManager.fragments.none { it is CommonBindDialog<*> })
        mine.binding.openVip.performClick()
        idle()
        androidx.databinding.DataBindingUtil.getBinding<DialogOpenVipBinding>(dialog(mine).requireView())!!.confirm.performClick()
        idle()
        val intent = shadowOf(mine.requireActivity()).nextStartedActivity
        assertEquals(HomeVipFragment::class.java.name, intent.getStringExtra("INTENT_FRAGMENT_NAME"))
        // The default passed is true, so this fails when the extra is missing as well as when it
        // is true.
        assertFalse(intent.getBooleanExtra("vip_from_guide", true))
        assertTrue(mine.childFragmentManager.fragments.none { it is CommonBindDialog<*> })
    }

    private fun vipPage() = host(FragmentContainActivity::class.java, HomeVipFragment::class.java).let {
        it.supportFragmentManager.findFragmentById(BaseR.id.appRoot) as HomeVipFragment
    }

    /**
     * Registers Alipay's package name with the shadow package manager, so the pay path sees Alipay
     * as installed.
     */
    private fun installAlipay() = shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.eg.android.AlipayGphone" })

    private fun payAndToast(page: HomeVipFragment, plan: Int = 0): String {
        // Reset first, so a toast left by an earlier call cannot end the wait at once.
        ShadowToast.reset()
        page.pay(page.plans[plan])
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aNewUserFromTheLauncherPaysWithTheDeviceLoginsToken() {
        installAlipay()
        val splash = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        idle(2)
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        idle()
        main.binding.tabMine.performClick()
        idle()
        val mine = main.pages[3] as MineFragment
        mine.binding.openVip.performClick()
        idle()
        androidx.databinding.DataBindingUtil.getBinding<DialogOpenVipBinding>(dialog(mine).requireView())!!.confirm.performClick()
        idle()
        val vip = Robolectric.buildActivity(FragmentContainActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idle()
        val page = vip.supportFragmentManager.findFragmentById(BaseR.id.appRoot) as HomeVipFragment
        // A user fresh from the launcher has no stored token; the token checked on the order below
        // is the one obtained during the pay click.
        assertNull(AuthTokenStore.get(app))
        // A non-zero width and the label fit need real layout, hence NATIVE graphics mode on this
        // test.
        assertTrue(page.binding.pay.width > 0 && page.binding.pay.fitsItsLabel())
        assertEquals(3, page.binding.rvVip.childCount)
        page.binding.pay.performClick()
        // peek leaves the intent queued, so nextStartedActivity below can still take it.
        waitFor { shadowOf(vip).peekNextStartedActivity() != null }
        val order = LocalServer.orders.values.last()
        assertEquals(AuthTokenStore.get(app)!!.finalToken(), order.getString("Authorization"))
        assertEquals("18.00", order.getString("transAmt"))
        assertEquals("月卡会员", order.getString("goodsDesc"))
        assertTrue(shadowOf(vip).nextStartedActivity.dataString!!.startsWith("alipays://platformapi/startapp?saId=10000007&qrcode=https://"))
    }

    @Test
    fun payEndsInAToastWithoutALoginOrWithoutAlipay() {
        // Port 1 on the local host, so the login request cannot connect and the first pay ends in
        // the login-failure toast.
        App.apiBaseUrl = "http://127.0.0.1:1/"
        val page = vipPage()
        val orders = LocalServer.orders.size
        assertEquals("登录失败，请稍后再试", payAndToast(page))
        AuthTokenStore.save(app, AuthTokenInfo("tok", "ref"))
        // With a token saved, the next stop is the install check, since Alipay is not installed in
        // this test; neither case reaches the order server.
        assertEquals("请先安装支付宝", payAndToast(page))
        assertEquals(orders, LocalServer.orders.size)
    }

    @Test
    fun onReturnFromAlipayOnlyBillingsYesIsASuccessAndItIsReportedOnce() {
        installAlipay()
        val controller = Robolectric.buildActivity(FragmentContainActivity::class.java, android.content.Intent(app, FragmentContainActivity::class.java)
            .putExtra("INTENT_FRAGMENT_NAME", HomeVipFragment::class.java.name)).setup()
        idle()
        val page = controller.get().supportFragmentManager.findFragmentById(BaseR.id.appRoot) as HomeVipFragment
        fun payAndReturn(): HuifuAlipayDialogBinding {
            page.binding.pay.performClick()
            waitFor { shadowOf(controller.get()).nextStartedActivity != null }
            // Pausing and resuming stands for returning from Alipay, after which the result dialog
            // is expected.
            controller.pause().resume()
            idle()
            assertFalse(page.binding.pay.isEnabled)
            // The result dialog sits in the activity's fragment manager, not among the page's
            // children.
            val dialog = controller.get().supportFragmentManager.fragments.last() as CommonBindDialog<*>
            return androidx.databinding.DataBindingUtil.getBinding(dialog.requireView())!!
        }
        payAndReturn().btnPaid.performClick()
        idle()
        // Tapping paid while VipHelper reports no VIP gives 支付未完成 and re-enables the pay button.
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast())
        assertTrue(page.binding.pay.isEnabled)
        VipHelper.setVipForTest(app, true)
        // VIP is now set, yet cancel still gives 支付未完成: only paid together with VIP counts as a
        // success.
        payAndReturn().btnCancel.performClick()
        idle()
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast())
        payAndReturn().btnPaid.performClick()
        idle()
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast())
        val toasts = ShadowToast.shownToastCount()
        // A further return must add no toast and leave no dialog, so the success is reported once.
        controller.pause().resume()
        idle()
        assertEquals(toasts, ShadowToast.shownToastCount())
        assertTrue(controller.get().supportFragmentManager.fragments.none { it is CommonBindDialog<*> })
    }

    @Test
    fun payCentreFailuresAndAFailedLaunchAreReported() {
        installAlipay()
        val page = vipPage()
        var answer = 500 to "{}"
        // Port 0 lets the system pick a free port, which reaches the app through
        // PayCentreServer.port.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // The handler reads answer on every request, so reassigning it below changes the next
        // response. An empty body is sent with length -1, which HttpExchange treats as no body.
        server.createContext("/") { ex -> val b = answer.second.toByteArray(); ex.sendResponseHeaders(answer.first, if (b.isEmpty()) -1 else b.size.toLong()); ex.responseBody.use { it.write(b) } }
        server.start()
        PayCentreServer.port = server.address.port
        // Status 500, an empty 200 and a 200 that is not JSON all end in the same network toast.
        assertEquals("网络异常，请稍后再试", payAndToast(page))
        answer = 200 to ""
        assertEquals("网络异常，请稍后再试", payAndToast(page))
        answer = 200 to "not json"
        assertEquals("网络异常，请稍后再试", payAndToast(page))
        answer = 200 to JSONObject().put("status", 0).put("data", "no link").toString()
        // Valid JSON whose data is not a link gives the payment toast instead.
        assertEquals("支付异常，请稍后再试", payAndToast(page))
        answer = 200 to JSONObject().put("status", 0).put("data", "https://qr").toString()
        // With checkActivities(true), starting an activity that nothing resolves throws, so the
        // app's launch attempt fails and the launch-failure toast is shown.
        shadowOf(app).checkActivities(true)
        assertEquals("调起支付失败", payAndToast(page))
        server.stop(0)
    }
}
