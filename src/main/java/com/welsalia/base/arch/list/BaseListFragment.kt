package com.welsalia.base.arch.list

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.freelisteningonwukong.module.splash.DispatchObserver

/** A list screen whose pull-to-refresh indicator follows `refreshing`. */
abstract class BaseListFragment<VB : ViewBinding, VM : BaseViewModel> : BaseVMFragment<VB, VM>() {
    var refreshLayout: SwipeRefreshLayout? = null
    val refreshing = MutableLiveData<Boolean>()

    abstract fun findRefreshLayout(): SwipeRefreshLayout?

    abstract fun onRefresh()

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        refreshLayout = findRefreshLayout()
        refreshLayout?.setOnRefreshListener { onRefresh() }
        refreshing.observe(viewLifecycleOwner, DispatchObserver(this, 4))
    }
}
