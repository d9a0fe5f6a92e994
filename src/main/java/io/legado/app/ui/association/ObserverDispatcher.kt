package io.legado.app.ui.association

import androidx.lifecycle.Observer
import com.welsalia.base.arch.PageState
import com.welsalia.base.arch2.BaseVMActivity2

/** Kind 3: a BaseVMActivity2's page states reach its page-state view. */
class ObserverDispatcher(val target: Any, val kind: Int) : Observer<PageState> {
    override fun onChanged(value: PageState) {
        (target as BaseVMActivity2<*, *>).stateView.handle(value)
    }
}
