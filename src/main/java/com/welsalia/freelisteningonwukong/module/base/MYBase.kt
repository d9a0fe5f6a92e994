package com.welsalia.freelisteningonwukong.module.base

import android.app.Application
import androidx.databinding.ViewDataBinding
import com.welsalia.base.arch.BaseFragment
import com.welsalia.base.arch.BaseViewModel

/** An app screen with its data binding and view model. */
abstract class MYBaseFragment<VB : ViewDataBinding, VM : MYBaseViewModel> : BaseFragment<VB>() {
    abstract val viewModel: VM

    val mViewBinding: VB
        get() = binding
}

open class MYBaseViewModel(val app: Application) : BaseViewModel(app)
