/*
 * LiveData observer whose type picks what to do with each value. Type 0 forwards page state to an
 * activity, type 1 submits novels to a RecyclerView's CommonAdapter, and other types fill
 * SubscriberFragment's recommendations.
 */
package com.welsalia.base.arch

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.freelisteningonwukong.data.bean.Novel
import com.welsalia.freelisteningonwukong.module.subscriber.SubscriberFragment

class LiveDataObserver(val target: Any, val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                (target as BaseVMActivity<*, *>).handlePageState(value as PageState?)
            }
            1 -> {
                ((target as RecyclerView).adapter as CommonAdapter<Novel>).submitList(value as List<Novel>?)
            }
            else -> {
                (target as SubscriberFragment).apply {
                    // Only the first six novels are shown: 10 novels give subList(0, 6) and 4 give
                    // subList(0, 4); a null value cannot pass this cast.
                    val novels = value as List<Novel>
                    ((getBinding().rvRecommend).adapter as CommonAdapter<Novel>).submitList(novels.subList(0, minOf(6, novels.size)))
                    viewModel.refreshDisplayedNovels()
                }
            }
        }
    }
}
