// Stand-in for the camera2 workaround (in no served artifact): keeps the completer and completes it
// when the repeating request starts.
package androidx.camera.camera2.internal.compat.workaround

import androidx.concurrent.futures.CallbackToFutureAdapter

class WaitForRepeatingRequestStart {
    var completer: CallbackToFutureAdapter.Completer<Any?>? = null

    fun onStarted() {
        completer?.set(null)
    }

    companion object {
        @JvmStatic
        fun a(target: WaitForRepeatingRequestStart, completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
            target.completer = completer
            return "WaitForRepeatingRequestStart"
        }
    }
}
