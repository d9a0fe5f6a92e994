package com.welsalia.base.arch2

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.welsalia.base.arch.ViewClickListener
import io.legado.app.ui.association.ObserverDispatcher

abstract class BaseVMActivity2<VB : ViewBinding, VM : BaseViewModel2> : BaseActivity2<VB>() {
    companion object {
        const val DEFAULT_FLAG2 = 0
    }

    /**
     * viewModel 委托
     */
    @Suppress("UNCHECKED_CAST")
    val viewModelLazy = lazy { ViewModelProvider(this).get(r0.a_2.a(javaClass)) as VM }
    val viewModel: VM by viewModelLazy
    lateinit var factory: p0.b

    final override fun initView() {
        super.initView()
        factory = p0.b(p0.b.a_2(this, ViewClickListener(this, 1)))
        // Page state is observed with this activity as the lifecycle owner.
        viewModel.pageStateLiveData.observe(this, ObserverDispatcher(this, 3))
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        // Intent extras reach the ViewModel before super.onCreate. onCreate() and loadData() run
        // only after initView and onActivityCreated.
        intent.extras?.let {
            viewModel.onCreate(it)
        }
        super.onCreate(savedInstanceState)
        viewModel.onCreate()
        viewModel.loadData()
    }

}
