package androidx.camera.core

import com.welsalia.common.module.mine.httplog.HttpLogActivity

/** Kind 3: once the HTTP log's sections are in, the list shows the first one. */
class PostedActionRunnable(val kind: Int, val target: Any?, val argument: Any?) : Runnable {
    override fun run() {
        if (kind == 3 && (argument as List<*>).isNotEmpty()) {
            (target as HttpLogActivity).binding.sticky.recyclerView.scrollToPosition(0)
        }
    }
}
