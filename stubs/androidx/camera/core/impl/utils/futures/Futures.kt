// Stand-in for the camera library's future helper (in no served artifact): hands a source future's
// outcome to a completer.
package androidx.camera.core.impl.utils.futures

import androidx.concurrent.futures.CallbackToFutureAdapter
import future.SourceFuture

object Futures {
    @JvmStatic
    fun a(source: SourceFuture, completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        source.whenComplete { value, error ->
            if (error != null) completer.setException(error) else completer.set(value)
        }
        return "SourceFuture"
    }
}
