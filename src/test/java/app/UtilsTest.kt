/*
 * Robolectric tests that pin small helpers by calling them with fixed inputs and asserting exact
 * outputs. Several tests read resources and display density through the application context from
 * ApplicationProvider, cast to App. The click and callback dispatchers are each built from a
 * target and a selector number and invoked once. They are checked through the actions their target
 * records or the values they hand on. State that lives for the whole process, such as the global
 * Koin context or the live-plugin flag, persists after a test unless that test restores it.
 */
package app

import android.util.Base64
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.camera.camera2.internal.compat.workaround.WaitForRepeatingRequestStart
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.utils.b
import androidx.camera.core.impl.utils.futures.FutureCallbackDispatcher
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.constraintlayout.core.motion.utils.Easing
import androidx.test.core.app.ApplicationProvider
import app.text.ShapeUtils
import app.ui.listener.ViewClickListener as UiClickListener
import app.text.SplitMapper
import app.text.Splitter
import cn.thinkingdata.analytics.TDAnalytics
import com.bytedance.android.live.base.api.ILiveHostContextParam
import com.bytedance.android.openliveplugin.LivePluginHelper
import com.bytedance.android.openliveplugin.LiveReflectFacade
import com.jayway.jsonpath.JsonPathException
import com.welsalia.freelisteningonwukong.App
import future.SourceFuture
import io.legado.app.Recorded
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.databinding.DialogReadAloudBinding
import io.legado.app.databinding.DialogTipConfigBinding
import io.legado.app.lib.permission.PermissionActivity
import io.legado.app.lib.prefs.IconListPreference
import io.legado.app.ui.file.HandleFileContract
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import shape.config.ShapeConfig
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.name.FqName

@RunWith(RobolectricTestRunner::class)
class UtilsTest {
    /**
     * Typed as App, so resources, display metrics and the application's own fields come from the
     * instance the runner created.
     */
    private val app = ApplicationProvider.getApplicationContext<App>()

    @Test
    fun shapeUtilsStaticsDoWhatTheySay() {
        assertTrue(ShapeUtils.containsChar(charArrayOf('a', 'b'), 'b'))
        assertFalse(ShapeUtils.containsChar(null, 'b'))
        // The expected value rounds half up before truncating. At density 1.5, 10 dp gives 15 +
        // 0.5 = 15.5, which becomes 15; at density 2.625 it gives 26.25 + 0.5, which becomes 26.
        assertEquals((10 * app.resources.displayMetrics.density + 0.5f).toInt(), ShapeUtils.dipToPx(app, 10f))
        // At a density of 1 the rounding above would turn 0.3 dp into 0 (0.3 + 0.5 = 0.8 truncates
        // to 0). The non-zero variant is expected to return 1 instead.
        assertEquals(1, ShapeUtils.dipToPxNonZero(app, 0.3f))
        // Only the first two strings of each inner array survive, swapped: [a, b, c] comes back as
        // [b, a].
        assertEquals(listOf("b", "a"), ShapeUtils.swapPairs(arrayOf(arrayOf("a", "b", "c")))[0].toList())
        assertTrue(ShapeUtils.isEmptyBytes(ByteArray(0)))
        // Each element is wrapped in the quote string and the wrapped elements are joined by the
        // separator.
        assertEquals("'a','b'", ShapeUtils.join(",", "'", listOf("a", "b")))
        assertTrue(runCatching { ShapeUtils.requireNotNull(null, "x") }.exceptionOrNull() is IllegalArgumentException)
        // Matching starts at offset 1 of the builder, so "Abc" is compared with "abc" over 3
        // characters. The match succeeds only when case is ignored, as the next line confirms.
        assertTrue(ShapeUtils.regionMatches(StringBuilder("xAbc"), 1, "abc", 3, true))
        assertFalse(ShapeUtils.regionMatches(StringBuilder("xAbc"), 1, "abc", 3, false))
        // From offset 1, "ab" has one character left, shorter than the requested length 2. The
        // result is false rather than an index exception.
        assertFalse(ShapeUtils.regionMatches(StringBuilder("ab"), 1, "bc", 2, true))
        // Surrounding spaces are trimmed before parsing, and unparseable text gives 0.0 instead of
        // throwing.
        assertEquals(1.5, ShapeUtils.toDoubleSafe(" 1.5 "), 0.0)
        assertEquals(0.0, ShapeUtils.toDoubleSafe("x"), 0.0)
        // A decimal string is accepted and cut to its whole part (12.7 gives 12), while a
        // malformed number such as 1.2.3 gives 0.
        assertEquals(12, ShapeUtils.toIntSafe("12.7"))
        assertEquals(0, ShapeUtils.toIntSafe("1.2.3"))
        // The fraction is dropped toward zero: -3.9 gives -3, not -4.
        assertEquals(-3L, ShapeUtils.toLongSafe(" -3.9"))
        assertEquals("ab", ShapeUtils.concat("a", "", "b"))
        assertEquals("b", ShapeUtils.concat("", "b"))
        assertEquals("", ShapeUtils.numberToString(null))
        assertEquals("a\"b\u00e9\\", ShapeUtils.unescapeJson("a\\\"b\\u00e9\\"))
        assertTrue(runCatching { ShapeUtils.unescapeJson("\\uzzzz") }.exceptionOrNull() is JsonPathException)
        var closed = false
        // The block runs and throws an Error, yet closeQuietly lets nothing escape, so reaching
        // the next line shows even Errors are swallowed.
        ShapeUtils.closeQuietly { closed = true; throw Error() }
        assertTrue(closed)
        // Each construct call must return a new ConcurrentHashMap, so two results are never the
        // same instance.
        assertTrue(ShapeUtils().construct() is ConcurrentHashMap<*, *> && ShapeUtils().construct() !== ShapeUtils().construct())
        assertTrue(ShapeConfig.construct() !== ShapeConfig.construct())
    }

    @Test
    fun splitterSplitsLimitsSkipsEmptyAndUnescapes() {
        // A null input yields an empty list rather than null or an exception.
        assertEquals(emptyList<String>(), Splitter.split(null, ',', -1, false, false))
        // With limit -1 and both flags false, the empty field between the two commas and the
        // backslash-n escape are both kept verbatim.
        assertEquals(listOf("a", "", "b\\n"), Splitter.split("a,,b\\n", ',', -1, false, false))
        // With both flags true, the empty field is dropped and the backslash-n escape becomes a
        // real newline.
        assertEquals(listOf("a", "b\n"), Splitter.split("a,,b\\n", ',', -1, true, true))
        // With limit 2, splitting stops after the first delimiter, so the second piece keeps the
        // rest of the text, second comma included.
        assertEquals(listOf("a", ",b"), Splitter.split("a,,b", ',', 2, false, false))
        // A true second argument trims the piece; false returns it unchanged.
        assertEquals("x", SplitMapper(1, true).apply(" x "))
        assertEquals(" x ", SplitMapper(1, false).apply(" x "))
    }

    @Test
    fun shapeGettersIndexTheirAttributesAndTheModuleIsBuilt() {
        val styleable = com.hjq.shape.R.styleable.ShapeFrameLayout
        // The let ignores its receiver, so the loop runs over ShapeConfig's declared methods whose
        // names end in Styleable.
        for (getter in styleable::class.java.let { ShapeConfig::class.java.declaredMethods.filter { it.name.endsWith("Styleable") } }) {
            val attr = app.resources.getResourceEntryName(styleable[getter.invoke(ShapeConfig) as Int])
            // The attribute name is derived from the getter name: a getter named getFooStyleable
            // must index the attribute shape_foo. The getter name is the assertion message, so a
            // failure names the getter.
            assertEquals(getter.name, "shape_" + getter.name.removePrefix("get").removeSuffix("Styleable").replaceFirstChar { it.lowercase() }, attr)
        }
        val button = com.hjq.shape.R.styleable.ShapeButton
        val indexes = (h5.b::class.java.methods + h5.c::class.java.methods).map { it.invoke(ShapeUtils()) as Int }
        // Any duplicate index would make the set smaller than the list, so equal sizes mean every
        // method returns its own index. The next line requires each index to be a valid position
        // in the ShapeButton array.
        assertEquals(indexes.size, indexes.toSet().size)
        assertTrue(indexes.all { it in button.indices })
        assertEquals("shape_textEndColor", app.resources.getResourceEntryName(button[ShapeUtils().w()]))
        // The module from buildModule is loaded into the global Koin context. Resolving String
        // afterwards shows that the definition given in the block is registered. It stays loaded
        // for the rest of the process.
        GlobalContext.get().loadModules(listOf(ShapeConfig.buildModule { single { "built" } }))
        assertEquals("built", GlobalContext.get().get<String>(String::class, null, null))
    }

    @Test
    fun cameraUtilsHelpers() {
        assertEquals(200, b.a("a", 3, 2))
        assertEquals(7, b.b("5", JSONObject().put("k", 7), "k"))
        assertEquals(5, b.b("5", JSONObject(), "k"))
        assertTrue(runCatching { b.b("x", JSONObject().put("k", 7), "k") }.isFailure)
        assertEquals(10, b.c(0..9, 1))
        assertEquals(String::class.java, b.d(5, String::class.java).clazz)
        assertEquals("anullbc", b.e("a", null, "b", "c"))
        assertEquals(FqName("a.b.x"), b.g("x", FqName("a.b"), "e"))
        val builder = StringBuilder("p")
        val buffer = StringBuffer()
        b.h("hi", Base64.NO_WRAP, builder, buffer)
        assertEquals("paGk=", buffer.toString())
        assertTrue(b().accept('a'))
        assertFalse(b().accept(' '))
        assertEquals(Easing.getInterpolator("standard").get(0.3).toFloat(), b().getInterpolation(0.3f), 1e-6f)
    }

    @Test
    fun futuresHandlerGivesTheSuperPropertiesAndHandsOnResults() {
        // The analytics library's dynamic super-properties handler is expected to be this
        // dispatcher type.
        assertTrue(TDAnalytics.dynamicSuperPropertiesHandler is FutureCallbackDispatcher)
        // Each call builds a dispatcher with selector 0 around a Ref holding the given oaid, then
        // reads the properties it produces.
        val props = { oaid: String -> FutureCallbackDispatcher(Ref.ObjectRef<String>().apply { element = oaid }, 0).getDynamicSuperProperties() }
        assertEquals("x1", props("x1").getString("oaid"))
        // Both the literal unknown and the empty string count as no oaid, so no oaid key is
        // written for them.
        assertFalse(props("unknown").has("oaid") || props("").has("oaid"))
        assertTrue(props("x").has("sm_id"))
        // The policy-code key is always present and is expected to be the empty string here.
        assertEquals("", props("x").getString("sm_policy_code"))
        val source = SourceFuture()
        // With selector 0 around a SourceFuture, the dispatcher acts as the resolver passed to
        // CallbackToFutureAdapter. Completing the source with v must complete the adapter's future
        // with the same value.
        val future = CallbackToFutureAdapter.getFuture(FutureCallbackDispatcher(source, 0))
        source.complete("v")
        assertEquals("v", future.get())
        val tocActivity = io.legado.app.ui.book.toc.TocActivity()
        FutureCallbackDispatcher(tocActivity, 9).onActivityResult(HandleFileContract.Result(null))
        val books = io.legado.app.ui.main.bookshelf.style1.books.BooksFragment()
        FutureCallbackDispatcher(books, 0).onRefresh()
        // The expression reduces to requiring exactly two recorded actions across the two targets
        // together.
        assertEquals(1, tocActivity.actions.size + books.actions.size - 1)
        val reader = io.legado.app.ui.book.read.ReadBookActivity()
        // Selector 4 on the reader forwards an activity result with result code 1 and no intent,
        // and one action must be recorded.
        FutureCallbackDispatcher(reader, 4).onActivityResult(ActivityResult(1, null as android.content.Intent?))
        assertEquals(1, reader.actions.size)
    }

    @Test
    fun workaroundHandlerForwardsAndStoresResults() {
        var analyzed = false
        val image = object : ImageProxy {}
        // Selector 0 around an Analyzer makes the dispatcher forward analyze, so the flag flips
        // only if the call reaches the wrapped analyzer.
        androidx.camera.camera2.internal.compat.workaround.CallbackDispatcher(object : ImageAnalysis.Analyzer {
            override fun analyze(image: ImageProxy) { analyzed = true }
        }, 0).analyze(image)
        assertTrue(analyzed)
        val start = WaitForRepeatingRequestStart()
        // The same selector 0 around a WaitForRepeatingRequestStart turns the dispatcher into a
        // resolver, and onStarted alone must complete the future. Which behaviour a selector picks
        // therefore depends on the target's type as well as the number.
        val future = CallbackToFutureAdapter.getFuture(androidx.camera.camera2.internal.compat.workaround.CallbackDispatcher(start, 0))
        start.onStarted()
        assertTrue(future.isDone)
        val permission = PermissionActivity()
        androidx.camera.camera2.internal.compat.workaround.CallbackDispatcher(permission, 3).onActivityResult(ActivityResult(0, null as android.content.Intent?))
        assertEquals(1, permission.actions.size)
        val ref = Ref.ObjectRef<Any?>()
        // Selector 1 around a Ref stores the delivered result in its element.
        androidx.camera.camera2.internal.compat.workaround.CallbackDispatcher(ref, 1).onActivityResult("r")
        assertEquals("r", ref.element)
        val buffer = ByteBuffer.wrap(byteArrayOf(1))
        // Selector 0 around a ByteBuffer makes onRead return that same buffer.
        assertEquals(buffer, androidx.camera.camera2.internal.compat.workaround.CallbackDispatcher(buffer, 0).onRead(0, null))
    }

    @Test
    fun liveInitRegistersTheCallbackAndAddsTheBackgroundExtra() {
        // App startup is expected to have initialised the live plugin with App.LIVE_APP_ID and the
        // extra that stops app logging in the background.
        assertEquals(App.LIVE_APP_ID, LiveReflectFacade.initializedAppId)
        assertEquals(mapOf("stop_applog_on_background" to "1"), LiveReflectFacade.initializedBuilder.hostInitExtra)
        var finished = 0
        LivePluginHelper.setStopAppLogOnEnterBackground(false)
        // With the flag off, a second init must run its callback exactly once and leave the host
        // extras empty.
        LivePluginHelper.initLive(app, "other", ILiveHostContextParam.Builder(), false) { finished++ }
        assertEquals(1, finished)
        assertTrue(LiveReflectFacade.initializedBuilder.hostInitExtra.isEmpty())
        // The flag is static, so it is switched back on here to keep later tests seeing the
        // startup setting.
        LivePluginHelper.setStopAppLogOnEnterBackground(true)
    }

    @Test
    fun everyReaderRouteReachesItsStandIn() {
        val v = View(app)
        val holder = ItemViewHolder(v)
        // Each pair couples a listener factory, given a selector number, with a fresh target that
        // records the actions reaching it. Several targets appear more than once, reached through
        // different listener classes and selectors.
        val cases: List<Pair<(Any) -> View.OnClickListener, Recorded>> = listOf(
            { t: Any -> com.welsalia.base.arch.ViewClickListener(t, 3) } to io.legado.app.ui.book.read.ReadMenu(),
            { t: Any -> com.welsalia.base.arch.ViewClickListener(t, 4) } to io.legado.app.ui.book.read.TextActionMenu(),
            { t: Any -> com.welsalia.base.arch.ViewClickListener(t, 5) } to io.legado.app.ui.book.read.config.ClickActionConfigDialog(),
            { t: Any -> com.welsalia.base.arch.ViewClickListener(t, 6) } to io.legado.app.ui.book.read.config.ReadStyleDialog(),
            { t: Any -> com.welsalia.base.arch.ViewClickListener(t, 7) } to io.legado.app.ui.book.read.config.SpeakEngineDialog(),
            { t: Any -> com.welsalia.base.arch.ViewClickListener(t, 8) } to io.legado.app.ui.book.toc.TocActivity(),
            { t: Any -> com.welsalia.base.arch.ViewClickDispatcher(t, 2) } to io.legado.app.ui.book.read.ReadMenu(),
            { t: Any -> com.welsalia.base.arch.ViewClickDispatcher(t, 3) } to io.legado.app.ui.book.read.SearchMenu(),
            { t: Any -> com.welsalia.base.arch.ViewClickDispatcher(t, 4) } to io.legado.app.ui.book.read.config.AutoReadDialog(),
            { t: Any -> com.welsalia.base.arch.ViewClickDispatcher(t, 5) } to io.legado.app.ui.book.read.config.ClickActionConfigDialog(),
            { t: Any -> com.welsalia.base.arch.ViewClickDispatcher(t, 6) } to io.legado.app.ui.book.read.config.ReadAloudDialog(),
            { t: Any -> com.welsalia.base.arch.ReaderClickListener(t, 2) } to io.legado.app.ui.book.read.config.BgTextConfigDialog(),
            { t: Any -> com.welsalia.base.arch.ReaderClickListener(t, 3) } to io.legado.app.ui.book.read.config.ClickActionConfigDialog(),
            { t: Any -> com.welsalia.base.arch.ReaderClickListener(t, 4) } to io.legado.app.ui.book.read.config.ReadAloudDialog(),
            { t: Any -> com.welsalia.base.arch.ReaderClickListener(t, 5) } to io.legado.app.ui.book.read.config.ReadStyleDialog(),
            { t: Any -> com.welsalia.base.arch.DialogClickListener(t, 3) } to io.legado.app.ui.book.bookmark.BookmarkDialog(),
            { t: Any -> com.welsalia.base.arch.DialogClickListener(t, 4) } to io.legado.app.ui.config.CoverRuleConfigDialog(),
            { t: Any -> com.welsalia.base.arch.DialogClickListener(t, 5) } to io.legado.app.ui.file.FilePickerDialog(),
            { t: Any -> com.welsalia.base.arch2.ClickDispatcher(t, 2) } to io.legado.app.ui.book.read.ReadMenu(),
            { t: Any -> com.welsalia.base.arch2.ClickDispatcher(t, 3) } to io.legado.app.ui.book.read.SearchMenu(),
            { t: Any -> com.welsalia.base.arch2.ClickDispatcher(t, 4) } to io.legado.app.ui.book.searchContent.SearchContentActivity(),
            { t: Any -> com.welsalia.base.arch2.ClickDispatcher(t, 5) } to io.legado.app.ui.book.toc.ChapterListFragment(),
            { t: Any -> com.welsalia.base.arch2.ClickDispatcher(t, 6) } to io.legado.app.ui.book.toc.rule.TxtTocRuleDialog(),
            { t: Any -> com.welsalia.common.module.mine.contactus.ClickDispatcher(4, t, holder) } to io.legado.app.base.adapter.RecyclerAdapter<Any, Any>(),
            { t: Any -> com.welsalia.common.module.mine.contactus.ClickDispatcher(5, t, "icon") } to IconListPreference.IconDialog(),
            { t: Any -> com.welsalia.common.module.mine.contactus.ClickDispatcher(6, t, holder) } to io.legado.app.ui.book.bookmark.BookmarkAdapter(),
            { t: Any -> com.welsalia.common.module.mine.contactus.ClickDispatcher(7, DialogReadAloudBinding(), t) } to io.legado.app.ui.book.read.config.ReadAloudDialog(),
            { t: Any -> com.welsalia.common.module.mine.contactus.ClickDispatcher(8, t, DialogTipConfigBinding()) } to io.legado.app.ui.book.read.config.TipConfigDialog(),
            { t: Any -> com.welsalia.common.module.mine.contactus.ClickDispatcher(9, t, holder) } to io.legado.app.ui.book.toc.ChapterListAdapter(),
            { t: Any -> com.welsalia.common.module.mine.httplog.ClickActionListener(2, t, holder) } to io.legado.app.ui.book.read.config.BgAdapter(),
            { t: Any -> com.welsalia.common.module.mine.httplog.ClickActionListener(3, t, DialogTipConfigBinding()) } to io.legado.app.ui.book.read.config.TipConfigDialog(),
            { t: Any -> com.welsalia.common.module.mine.httplog.ClickActionListener(4, t, holder) } to io.legado.app.ui.config.ThemeListDialog(),
            { t: Any -> com.welsalia.common.module.mine.httplog.ClickActionListener(5, t, holder) } to io.legado.app.ui.main.bookshelf.style1.books.BooksAdapterGrid(),
            { t: Any -> com.welsalia.common.module.mine.httplog.MixedActionClickListener(2, t, holder) } to io.legado.app.ui.book.import_.local.ImportBookAdapter(),
            { t: Any -> com.welsalia.common.module.mine.httplog.MixedActionClickListener(3, t, DialogTipConfigBinding()) } to io.legado.app.ui.book.read.config.TipConfigDialog(),
            { t: Any -> com.welsalia.common.module.mine.httplog.MixedActionClickListener(4, t, holder) } to io.legado.app.ui.main.bookshelf.style1.books.BooksAdapterList(),
            { t: Any -> UiClickListener(t, 1) } to io.legado.app.ui.association.AddToBookshelfDialog(),
            { t: Any -> UiClickListener(t, 2) } to io.legado.app.ui.book.import_.local.ImportBookActivity(),
            { t: Any -> UiClickListener(t, 3) } to io.legado.app.ui.book.read.ReadMenu(),
            { t: Any -> UiClickListener(t, 4) } to io.legado.app.ui.book.read.SearchMenu(),
            { t: Any -> UiClickListener(t, 5) } to io.legado.app.ui.book.searchContent.SearchContentActivity(),
            { t: Any -> UiClickListener(t, 6) } to io.legado.app.ui.book.toc.ChapterListFragment(),
            { t: Any -> UiClickListener(t, 7) } to io.legado.app.ui.book.toc.rule.TxtTocRuleDialog(),
            { t: Any -> UiClickListener(t, 8) } to io.legado.app.ui.widget.SelectActionBar(),
            { t: Any -> UiClickListener(t, 9) } to io.legado.app.ui.widget.recycler.LoadMoreView(),
        )
        cases.forEachIndexed { i, (listener, target) ->
            listener(target).onClick(v)
            // Each target must record exactly one action. The message carries the case index, so a
            // failure points at the pair in the list.
            assertEquals("route $i", 1, target.actions.size)
        }
        val seen = mutableListOf<Any?>()
        // A plain function target records whatever value it is handed, so the order of seen shows
        // the order of delivery.
        val fn = { x: Any? -> seen += x; Unit }
        val viewFn = { x: View -> seen += x; Unit }
        com.welsalia.base.arch.ViewClickListener(viewFn, 9).onClick(v)
        com.welsalia.base.arch.ReaderClickListener(viewFn, 6).onClick(v)
        // A View-taking function target is expected to receive the clicked view itself from each
        // of these three listener types.
        com.welsalia.base.arch2.ClickDispatcher(viewFn, 7).onClick(v)
        (1..3).forEach { com.welsalia.freelisteningonwukong.module.splash.DispatchObserver(fn, it).onChanged(it) }
        assertEquals(listOf<Any?>(v, v, v, 1, 2, 3), seen)
        // The three modules' generated anim classes must agree on the value of abc_fade_in, and
        // each is checked against the same constant.
        assertEquals(0x7f010000, com.welsalia.permission.`R$anim`.abc_fade_in)
        assertEquals(0x7f010000, com.welsalia.searchad.`R$anim`.abc_fade_in)
        assertEquals(0x7f010000, com.welsalia.wechatloginpay.`R$anim`.abc_fade_in)
        // The dialog layout must have one id whether it is read through the app's R class or the
        // library's.
        assertEquals(com.welsalia.freelisteningonwukong.R.layout.huifu_alipay_dialog, com.welsalia.huifualipay.R.layout.huifu_alipay_dialog)
        assertEquals(0x7f010071, com.welsalia.huifualipay.R.anim.tt_text_animation_y_out)
    }
}
