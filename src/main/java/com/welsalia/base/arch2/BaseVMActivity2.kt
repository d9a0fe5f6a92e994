/*
 * Adds a view model, found from the runtime class by r0.ViewModelClassFinder and created lazily
 * through ViewModelProvider. It also adds a page state view and an observer on the view model's
 * pageStateLiveData, both created inside initView.
 */
package com.welsalia.base.arch2

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.welsalia.base.arch.ViewClickListener
import io.legado.app.ui.association.ObserverDispatcher

abstract class BaseVMActivity2<VB : ViewBinding, VM : BaseViewModel2> : BaseActivity2<VB>() {
    /**
     * viewModel 委托
     */
    @Suppress("UNCHECKED_CAST")
    val viewModelLazy = lazy { ViewModelProvider(this).get(r0.ViewModelClassFinder.find(javaClass)) as VM }
    val viewModel: VM by viewModelLazy
    lateinit var stateView: p0.PageStateView

    final override fun initView() {
        super.initView()
        stateView = p0.PageStateView(p0.PageStateView.Config(this, ViewClickListener(this, 1)))
        viewModel.pageStateLiveData.observe(this, ObserverDispatcher(this, 3))
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        // The view model gets the intent extras before super.onCreate builds the layout, then
        // onCreate() and loadData run after it.
        intent.extras?.let {
            viewModel.onCreate(it)
        }
        super.onCreate(savedInstanceState)
        viewModel.onCreate()
        viewModel.loadData()
    }

}
