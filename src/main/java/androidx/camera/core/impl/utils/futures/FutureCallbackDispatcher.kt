/*
 * Serves as a shared adapter for app callbacks. Each instance wraps one object and a number, and
 * can be passed to any API that wants a future resolver, an analytics super-property provider, an
 * item click listener, an activity-result callback or a swipe-refresh listener. Every callback
 * forwards to a method on the matching screen or helper. The analytics provider builds a fresh
 * JSONObject on each call. It reads the oaid from a shared Ref and the device values from
 * SmDeviceHelper.
 */
package androidx.camera.core.impl.utils.futures

import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import cn.thinkingdata.analytics.TDAnalytics

import com.welsalia.common.common.SmDeviceHelper
import com.welsalia.freelisteningonwukong.data.bean.Novel
import com.welsalia.freelisteningonwukong.module.home.DetailFragment
import com.welsalia.freelisteningonwukong.module.home.HomeFragment

import io.legado.app.ui.book.read.BaseReadBookActivity
import io.legado.app.ui.book.read.ReadBookActivity
import io.legado.app.ui.book.read.config.BgTextConfigDialog
import io.legado.app.ui.book.toc.TocActivity
import io.legado.app.ui.file.HandleFileContract
import io.legado.app.ui.main.bookshelf.style1.books.BooksFragment

import kotlin.jvm.internal.Ref

import adapter.ItemClickListener
import future.SourceFuture

import org.json.JSONObject

/**
 * target is the receiver every method casts. kind only chooses the branch in onActivityResult.
 */
class FutureCallbackDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : CallbackToFutureAdapter.Resolver<Any?>, TDAnalytics.TDDynamicSuperPropertiesHandler,
    ItemClickListener, ActivityResultCallback<Any?>, SwipeRefreshLayout.OnRefreshListener {

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        // The value returned becomes the future's debug tag in CallbackToFutureAdapter.
        return Futures.a(target as SourceFuture, completer)
    }

    override fun onItemClick(view: View, itemView: View, item: Any?, position: Int) {
        val fragment = target as HomeFragment
        val novel = item as Novel
        // Passes the tapped Novel and an empty URL, while CallbackDispatcher's search click passes
        // a URL and no novel.
        DetailFragment.start(fragment, novel, "")
    }

    override fun getDynamicSuperProperties(): JSONObject {
        // The ref is read on every call, so an oaid stored after the handler is registered appears
        // in later events.
        val oaid = target as Ref.ObjectRef<*>
        val properties = JSONObject()
        // A non-null element that is not a CharSequence throws ClassCastException here.
        val element = oaid.element as CharSequence?
        if (!(element == null || element.length == 0) && oaid.element != "unknown") {
            properties.put("oaid", oaid.element)
        }
        properties.put("sm_id", SmDeviceHelper.getDeviceId())
        val policyCode = SmDeviceHelper.policyCode
        // A null policy code is sent as an empty string, so the sm_policy_code key is always
        // present.
        properties.put("sm_policy_code", policyCode ?: "")
        return properties
    }

    override fun onActivityResult(result: Any?) {
        // Kinds 3 and 5 and the default expect a HandleFileContract.Result; only kind 4 expects a
        // plain ActivityResult. Any kind other than 3, 4 or 5 goes to TocActivity.
        when (kind) {
            3 -> BaseReadBookActivity.onHandleFileResult(target as BaseReadBookActivity, result as HandleFileContract.Result)
            4 -> ReadBookActivity.onActivityResultReceived(target as ReadBookActivity, result as ActivityResult)
            5 -> BgTextConfigDialog.onHandleFileResult(target as BgTextConfigDialog, result as HandleFileContract.Result)
            else -> TocActivity.onHandleFileResult(target as TocActivity, result as HandleFileContract.Result)
        }
    }

    override fun onRefresh() {
        BooksFragment.onSwipeRefresh(target as BooksFragment)
    }
}
