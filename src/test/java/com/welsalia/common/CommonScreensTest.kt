/*
 * Robolectric tests that drive the shared screens end to end: the contact page and its copy
 * dialog, the collected-information list, the HTTP log screen fed by real calls to a local server,
 * and the launcher's uninstall shortcut. Each test hosts a screen through `host` or
 * `Robolectric.buildActivity`, then uses `idle` or `waitFor` to let queued work run before it
 * asserts. The HTTP tests share state through `HeaderStore` and `HttpLogStorage.logFile`, so calls
 * made first must be logged before the log screen is built.
 */
package com.welsalia.common

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Xml
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.rainy.dialog.CommonBindDialog
import com.sun.net.httpserver.HttpServer
import com.welsalia.base.R as BaseR
import com.welsalia.base.arch.fragment.FragmentContainActivity
import com.welsalia.base.arch.fragment.FragmentContainActivity2
import com.welsalia.base.host
import com.welsalia.base.idle
import com.welsalia.common.common.ClickTracker
import com.welsalia.common.databinding.DialogContactBinding
import com.welsalia.common.module.base.AhzyViewModel
import com.welsalia.common.module.mine.collectuserinfolist.CollectedUserInfoListFragment
import com.welsalia.common.module.mine.contactus.ContactUsFragment
import com.welsalia.common.module.mine.httplog.HttpLogActivity
import com.welsalia.freelisteningonwukong.App
import com.welsalia.freelisteningonwukong.utils.HttpUtils
import com.welsalia.freelisteningonwukong.waitFor
import header.HeaderStore
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.xmlpull.v1.XmlPullParser
import storage.HttpLogStorage
import java.io.IOException
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class CommonScreensTest {
    /**
     * XML namespace for android: attributes, needed by `getAttributeResourceValue` when reading
     * the shortcut resource.
     */
    private val ANDROID = "http://schemas.android.com/apk/res/android"
    private val app = ApplicationProvider.getApplicationContext<App>()
    /**
     * Text of the first item of the primary clip, read again on each access; the `!!` throws if
     * nothing has been copied yet.
     */
    private val clipboard get() = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()

    @Test
    fun contactUsShowsTheEmailAndItsDialogCopiesIt() {
        val activity = host(FragmentContainActivity2::class.java, ContactUsFragment::class.java)
        val page = activity.supportFragmentManager.findFragmentById(BaseR.id.appRoot) as ContactUsFragment
        assertEquals("联系我们", page.headBar!!.titleView.text)
        assertEquals(R.drawable.lib_ahzy_back, shadowOf(page.headBar!!.backView.drawable).createdFromResId)
        assertEquals(Color.WHITE, (page.fragmentViewBinding.root.background as ColorDrawable).color)
        assertTrue(activity.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR != 0)
        // Polls until an email string is stored in the "coroutine_cache" preferences, so the text
        // view is checked only after that value exists.
        waitFor { app.getSharedPreferences("coroutine_cache", 0).getString("email", null) != null }
        assertEquals("kefu@wukongtingshu.com", page.mViewBinding.emailText.text)
        page.mViewBinding.emailRow.performClick()
        idle()
        // The dialog opened by the row click is taken as the newest child fragment of the page.
        val dialog = page.childFragmentManager.fragments.last() as CommonBindDialog<*>
        // `getBinding` returns the data binding already attached to the dialog's root view, so its
        // views can be reached without looking up ids.
        val binding = DataBindingUtil.getBinding<DialogContactBinding>(dialog.requireView())!!
        idle()
        assertEquals("kefu@wukongtingshu.com", binding.emailText.text)
        binding.sllEmail.performClick()
        assertEquals("kefu@wukongtingshu.com", clipboard)
        assertEquals("已复制邮箱", ShadowToast.getTextOfLatestToast())
        // A positive width shows the confirm button was measured and laid out before it is
        // clicked.
        assertTrue(binding.sbConfirm.width > 0)
        binding.sbConfirm.performClick()
        idle()
        assertFalse(dialog.isAdded)
        page.headBar!!.backView.performClick()
        assertTrue(activity.isFinishing)
        // The back click must be recorded by `ClickTracker`, with "返回" as its most recent label.
        assertEquals("返回", ClickTracker.labels.last())
    }

    @Test
    fun collectedInformationListShowsTheDisclosure() {
        val activity = host(FragmentContainActivity::class.java, CollectedUserInfoListFragment::class.java)
        val page = activity.supportFragmentManager.findFragmentById(BaseR.id.appRoot) as CollectedUserInfoListFragment
        assertTrue(page.createViewModel is AhzyViewModel)
        assertEquals("已收集个人信息清单", page.topBar!!.topBar.title)
        assertTrue(page.view!!.findViewById<TextView>(R.id.userInfoTxt).text.startsWith("收集个人信息清单明示"))
        assertEquals(-1, activity.window.statusBarColor)
    }

    /**
     * Blocks until `HttpUtils.get` reports either way: both callbacks set `done`, so a failed call
     * also returns, and the outcome itself is dropped.
     */
    private fun get(url: String) {
        var done = false
        HttpUtils.get(url, object : HttpUtils.Callback {
            override fun onSuccess(body: String) { done = true }
            override fun onFailure(e: IOException) { done = true }
        })
        waitFor { done }
    }

    @Test
    fun httpClientLogsEveryCallWithTheHeadersAndTheLogScreenShowsThem() {
        // Port 0 lets the OS pick a free port, which is read back from `server.address.port` when
        // the URL is built.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        var auth: String? = null
        // The handler saves the request's Authorization header and replies 200 with the 4-byte
        // body "pong", sending that length as the content length.
        server.createContext("/") { ex -> auth = ex.requestHeaders.getFirst("Authorization"); val b = "pong".toByteArray(); ex.sendResponseHeaders(200, b.size.toLong()); ex.responseBody.use { it.write(b) } }
        server.start()
        HeaderStore.headers()["Authorization"] = "Bearer h"
        get("http://127.0.0.1:${server.address.port}/ping")
        get("http://127.0.0.1:1/closed")
        // The server stops before the log screen is built, so the screen can only show what was
        // already logged.
        server.stop(0)
        assertEquals("Bearer h", auth)
        val controller = Robolectric.buildActivity(HttpLogActivity::class.java).setup()
        val activity = controller.get()
        idle()
        assertEquals("网络请求日志", activity.topBar!!.topBar.title)
        val rv: RecyclerView = activity.binding.sticky.recyclerView
        // Measuring and laying out by hand at 1080×4000 makes the RecyclerView create its child
        // rows, so `getChildAt` works without a real window.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 4000)
        // Two rows for two calls: each call starts as a folded section showing only its header.
        assertEquals(2, rv.adapter!!.itemCount)
        val header = rv.getChildAt(0)
        assertEquals(Color.WHITE, (header.background as ColorDrawable).color)
        assertTrue(header.findViewById<TextView>(android.R.id.text2).text.startsWith("GET http://127.0.0.1"))
        header.findViewById<View>(android.R.id.copy).performClick()
        assertTrue(clipboard.startsWith("http://127.0.0.1:") && clipboard.contains("/ping"))
        assertEquals("已复制", ShadowToast.getTextOfLatestToast())
        header.findViewById<View>(android.R.id.text2).performClick()
        // Tapping the header text unfolds that section, so the list is laid out again before it is
        // counted.
        idle(); rv.measure(0, 0); rv.layout(0, 0, 1080, 4000)
        // Three rows now: the first header, its response row, and the second header.
        assertEquals(3, rv.adapter!!.itemCount)
        // The opened header turns light grey; `0xffeeeeee` is a Long, so `toInt()` gives the
        // signed ARGB int that `ColorDrawable.color` returns.
        assertEquals(0xffeeeeee.toInt(), (rv.getChildAt(0).background as ColorDrawable).color)
        val item = rv.getChildAt(1)
        assertEquals("200 pong", item.findViewById<TextView>(android.R.id.text2).text)
        item.findViewById<View>(android.R.id.copy).performClick()
        assertEquals("200 pong", clipboard)
        (rv.adapter as com.qmuiteam.qmui.widget.section.QMUIStickySectionAdapter<*, *, *>).toggleFold(2, false)
        idle()
        @Suppress("UNCHECKED_CAST")
        val adapter = rv.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Row 3 is created and bound straight through the adapter, because it may lie past the
        // area laid out above.
        val holder = adapter.createViewHolder(rv, adapter.getItemViewType(3)).also { adapter.bindViewHolder(it, 3) }
        // The second call's row, whose request went to port 1, must have its copy button disabled.
        assertFalse(holder.itemView.findViewById<View>(android.R.id.copy).isEnabled)
        // `single()` fails unless exactly one view in the top bar shows the text "清除".
        val clear = ArrayList<View>().also { activity.topBar!!.findViewsWithText(it, "清除", View.FIND_VIEWS_WITH_TEXT) }.single()
        clear.performClick()
        idle()
        // Clearing truncates the log file to zero bytes and empties the list.
        assertEquals(0L, HttpLogStorage.logFile.length())
        assertEquals(0, rv.adapter!!.itemCount)
        // Malformed JSON is written to the log file; a freshly built screen must still start and
        // show zero rows.
        HttpLogStorage.logFile.writeText("[oops")
        Robolectric.buildActivity(HttpLogActivity::class.java).setup().get().let { idle(); assertEquals(0, it.binding.sticky.recyclerView.adapter!!.itemCount) }
    }

    @Test
    fun tappingARequestFoldsItsOwnSectionAfterAnotherOpened() {
        // Seeds four log entries, /r1 to /r4, with request times 1000 to 4000 ms and each response
        // 1 ms later.
        HttpLogStorage.logFile.writeText(JSONArray((1..4).map {
            JSONObject().put("request", "GET /r$it").put("response", "200").put("reqTime", it * 1000L).put("responseTime", it * 1000L + 1)
        }).toString())
        val activity = Robolectric.buildActivity(HttpLogActivity::class.java).setup().get()
        idle()
        val rv = activity.binding.sticky.recyclerView
        // Lays the list out again, then clicks the only visible row whose text2 equals the given
        // request; `single` fails if none or several match.
        fun tap(request: String) {
            rv.measure(0, 0); rv.layout(0, 0, 1080, 4000)
            (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(android.R.id.text2) }.single { it.text == request }.performClick()
            idle()
        }
        tap("GET /r1")
        tap("GET /r4")
        val adapter = rv.adapter as com.qmuiteam.qmui.widget.section.QMUIStickySectionAdapter<*, *, *>
        // After the two taps, the first and fourth sections must be open and the two middle ones
        // folded.
        assertEquals(listOf(false, true, true, false), (0 until 4).map { adapter.getSectionDirectly(it)!!.isFold })
    }

    @Test
    fun theLaunchersUninstallShortcutOpensTheScreenWhoseContinueGoesBack() {
        // Resolves the launcher activity with its meta-data, which holds the shortcuts resource.
        val launcher = app.packageManager.getActivityInfo(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component!!, PackageManager.GET_META_DATA)
        // The "android.app.shortcuts" meta-data entry gives the XML resource id of the shortcut
        // definitions.
        val parser = app.resources.getXml(launcher.metaData.getInt("android.app.shortcuts"))
        var label: String? = null
        var intent: Intent? = null
        // Walks the pull parser to the end, handling only start tags; if several shortcuts are
        // declared, the last label and intent win.
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType != XmlPullParser.START_TAG) continue
            if (parser.name == "shortcut") label = app.getString(parser.getAttributeResourceValue(ANDROID, "shortcutShortLabel", 0))
            // `Intent.parseIntent` builds the intent from the current `<intent>` element's
            // attributes.
            if (parser.name == "intent") intent = Intent.parseIntent(app.resources, parser, Xml.asAttributeSet(parser))
        }
        assertEquals("卸载", label)
        @Suppress("UNCHECKED_CAST")
        val screen = Robolectric.buildActivity(Class.forName(intent!!.component!!.className) as Class<Activity>, intent).setup().get()
        idle()
        // Exactly one view must show "继续使用"; clicking it must finish the screen.
        ArrayList<View>().also { screen.window.decorView.findViewsWithText(it, "继续使用", View.FIND_VIEWS_WITH_TEXT) }.single().performClick()
        assertTrue(screen.isFinishing)
    }
}
