package com.welsalia.common.module.base

import android.app.Application
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import com.welsalia.base.arch.BaseVMActivity
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.base.arch.DialogClickListener
import com.welsalia.base.arch.ViewClickDispatcher
import com.welsalia.base.util.FragmentUtils
import com.welsalia.common.module.mine.httplog.HttpLogActivity
import storage.HttpLogStorage

/** A common-module screen: its binding is the layout named after it, under a top bar whose back leaves. */
abstract class AhzyFragment : BaseVMFragment<ViewDataBinding, BaseViewModel>() {
    abstract val createViewModel: BaseViewModel

    override fun getViewModel() = createViewModel

    override val showTopBar: Boolean
        get() = true

    override fun backClickListener(): View.OnClickListener = ViewClickDispatcher(this, 1)

    override fun onBackPressed(): Boolean {
        FragmentUtils.finish(false, this)
        return true
    }
}

/** onInitialize runs the screen's initializer (its load, or its retry). */
open class AhzyViewModel(app: Application) : BaseViewModel(app) {
    var initializer: (() -> Unit)? = null

    override fun onInitialize() {
        initializer?.invoke()
    }
}

abstract class AhzyActivity<VB : ViewBinding, VM : BaseViewModel> : BaseVMActivity<VB, VM>() {
    override fun backClickListener(): View.OnClickListener = DialogClickListener(this, 1)
}

/** Type 1: HttpLogActivity's "clear" empties the log and the list. */
class BaseClickListener(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        HttpLogStorage.logFile.writeText("")
        (target as HttpLogActivity).loadHttpLogs()
    }
}
