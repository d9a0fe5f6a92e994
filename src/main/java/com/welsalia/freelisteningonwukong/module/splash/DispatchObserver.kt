/*
 * Routes each LiveData change by kind. With SplashActivity.initialFlag, target is called as a
 * function with the value. Kinds 1 to 3 pass the value and target to FileAssociationActivity.u,
 * BaseReadBookActivity.t or TocActivity.u. Any other kind sets a list fragment's refresh
 * indicator.
 */
package com.welsalia.freelisteningonwukong.module.splash

import androidx.lifecycle.Observer
import com.welsalia.base.arch.list.BaseListFragment
import io.legado.app.ui.association.FileAssociationActivity
import io.legado.app.ui.book.read.BaseReadBookActivity
import io.legado.app.ui.book.toc.TocActivity

class DispatchObserver(val target: Any, val kind:Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when(kind) {
            SplashActivity.initialFlag -> {
                (target as (Any?)->(Unit))(value)
            }
            1 -> {
                FileAssociationActivity.u(value, target as (Any?)->(Unit))
            }
            2 -> {
                BaseReadBookActivity.t(value, target as (Any?)->(Unit))
            }
            3 -> {
                TocActivity.u(value, target as (Any?)->(Unit))
            }
            else -> {
                // Here target must be a BaseListFragment. A null value leaves the indicator as it
                // was.
                val fragment = target as BaseListFragment<*, *>
                (value as Boolean?)?.let { refreshing -> fragment.refreshLayout?.isRefreshing = refreshing }
            }
        }
    }
}
