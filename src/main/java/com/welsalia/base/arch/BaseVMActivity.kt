package com.welsalia.base.arch

import android.graphics.Color
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import stateview.StateView

/** Shows the view model's page states over the content; the error state's retry runs onInitialize. */
abstract class BaseVMActivity<VB : ViewBinding, VM : BaseViewModel> : BaseActivity<VB>() {
    lateinit var stateView: StateView

    abstract fun getViewModel(): VM

    override fun onCreate(savedInstanceState: Bundle?) {
        stateView = StateView(StateView.StateViewConfig(this, DialogClickListener(this, 0)) { Color.WHITE })
        super.onCreate(savedInstanceState)
        getViewModel().getPageStateLiveData().observe(this, LiveDataObserver(this, 0))
    }

    open fun handlePageState(pageState: PageState?) {
        pageState?.let { stateView.handle(it) }
    }
}
