/*
 * Routes observed values to bookshelf screen logic by an integer kind fixed at construction. Kind
 * 0 passes the value to the fragment's page-state handling. Any other kind treats the fragment as
 * the bookshelf screen and the value as its novel list.
 */
package com.welsalia.base.arch

import android.view.View
import androidx.lifecycle.Observer

class ObserverDispatcher(private val fragment: BaseVMFragment<*, *>, private val kind: Int) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> fragment.handlePageState(t as PageState)
            else -> {
                // Every kind other than 0 lands here, so the fragment must be a BookshelfFragment
                // and the value a nullable Novel list, or a cast throws.
                @Suppress("UNCHECKED_CAST")
                val bookshelf = fragment as com.welsalia.freelisteningonwukong.module.subscriber.bookshelf.BookshelfFragment
                @Suppress("UNCHECKED_CAST")
                val novels = t as List<com.welsalia.freelisteningonwukong.data.bean.Novel>?
                (bookshelf.getBinding() as com.welsalia.freelisteningonwukong.databinding.FragmentBookshelfBinding)
                    .rvBookshelf.adapter
                    .let { (it as com.welsalia.base.arch.list.adapter.CommonAdapter<com.welsalia.freelisteningonwukong.data.bean.Novel>).submitList(novels) }
                (bookshelf.getBinding() as com.welsalia.freelisteningonwukong.databinding.FragmentBookshelfBinding)
                    .tvEmpty.visibility = if (novels.isNullOrEmpty()) View.VISIBLE else View.GONE
            }
        }
    }
}
