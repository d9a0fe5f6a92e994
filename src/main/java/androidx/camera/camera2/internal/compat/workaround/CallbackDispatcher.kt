/*
 * Lets one object act as any of five library callbacks: camera frame analysis, future completion,
 * list item clicks, activity results and libarchive reads. A caller wraps an object and a kind
 * number in one instance and hands it to whichever API takes one of these interfaces. Each
 * callback then forwards to a method on, or a static helper taking, that object. Only
 * onActivityResult branches, choosing between a permission handler and a plain result delivery.
 */
package androidx.camera.camera2.internal.compat.workaround

import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.concurrent.futures.CallbackToFutureAdapter

import com.welsalia.freelisteningonwukong.data.bean.NovelWrap
import com.welsalia.freelisteningonwukong.module.home.DetailFragment
import com.welsalia.freelisteningonwukong.module.search.SearchFragment

import io.legado.app.lib.permission.PermissionActivity
import io.legado.app.utils.deliverResult
import io.legado.app.utils.compress.LibArchiveUtils

import java.nio.ByteBuffer

import kotlin.jvm.internal.Ref

import me.zhanghai.android.libarchive.Archive
import me.zhanghai.android.libarchive.ArchiveException

import adapter.ItemClickListener

/**
 * Each interface method casts target to the one type it needs, so an instance works only through the
 * interface matching what target holds. The field kind is read only in onActivityResult.
 */
class CallbackDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : CallbackToFutureAdapter.Resolver<Any?>, ImageAnalysis.Analyzer, ItemClickListener, ActivityResultCallback<Any?>,
    Archive.ReadCallback<Any?> {

    /**
     * Passes the frame on unchanged and does not close it, so closing the ImageProxy is left to
     * the wrapped analyzer.
     */
    override fun analyze(image: ImageProxy) {
        (target as ImageAnalysis.Analyzer).analyze(image)
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        // Returns whatever WaitForRepeatingRequestStart.a returns; CallbackToFutureAdapter uses
        // this value only as a debug tag for the future.
        return WaitForRepeatingRequestStart.a(target as WaitForRepeatingRequestStart, completer)
    }

    override fun onItemClick(view: View, itemView: View, item: Any?, position: Int) {
        val fragment = target as SearchFragment
        val wrap = item as NovelWrap
        // Appends "&n=" and the item's n to the view model's urlPrefix; with urlPrefix "x?a=1" and
        // n 7 the URL is "x?a=1&n=7".
        val url = fragment.viewModel.urlPrefix + "&n=" + wrap.n
        // Passes null in the second slot, so the detail screen gets only the URL and no novel
        // object.
        DetailFragment.start(fragment, null, url)
    }

    override fun onActivityResult(result: Any?) {
        // Kind 3 needs a PermissionActivity target and an ActivityResult; every other kind treats
        // target as a Ref.ObjectRef and passes result on uncast.
        when (kind) {
            3 -> {
                PermissionActivity.handleActivityResult(target as PermissionActivity, result as ActivityResult)
                return
            }

            else -> {
                deliverResult(target as Ref.ObjectRef<*>, result)
                return
            }
        }
    }

    @Throws(ArchiveException::class)
    override fun onRead(archive: Long, clientData: Any?): ByteBuffer? {
        // An ArchiveException from readBuffer propagates to the caller, as the @Throws annotation
        // declares for Java callers.
        return LibArchiveUtils.readBuffer(target as ByteBuffer, archive, clientData)
    }
}
