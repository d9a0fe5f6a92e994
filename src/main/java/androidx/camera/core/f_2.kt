package androidx.camera.core

import com.welsalia.common.module.mine.httplog.HttpLogActivity

/** Kind 3: once the HTTP log's sections are in, the list shows the first one. */
class f_2(val a: Int, val b: Any?, val c: Any?) : Runnable {
    override fun run() {
        if (a == 3 && (c as List<*>).isNotEmpty()) {
            (b as HttpLogActivity).binding.sticky.recyclerView.scrollToPosition(0)
        }
    }
}
