/*
 * Fragment base class that connects a view model's page-state LiveData to a StateView.
 * onCreateView observes that LiveData on the view lifecycle, onActivityCreated builds the
 * StateView before calling super, and onFragmentCreated passes the arguments to the view model and
 * subscribes the main view model to EventBus.
 */
package com.welsalia.base.arch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import logging.ErrorLogger
import org.greenrobot.eventbus.EventBus
import stateview.StateView

/**
 * 默认有加载状态的
 */
abstract class BaseVMFragment<VB : ViewBinding, VM : BaseViewModel> : BaseFragment<VB>() {

    lateinit var mStateView: StateView

    abstract fun getViewModel(): VM

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {

        val view = super.onCreateView(inflater, container)

        getViewModel().getPageStateLiveData().observe(viewLifecycleOwner, Observer { handlePageState(it) })

        return view
    }

    /**
     * Logs every state, ignores null, sends ERROR to handleErrorState and lets mStateView render
     * the rest; mStateView is set in onActivityCreated, before the view lifecycle reaches STARTED,
     * when LiveData first delivers.
     */
    open fun handlePageState(pageState: PageState?) {
        ErrorLogger.instance.log("$pageState")
        if (pageState == null) return
        when (pageState.type) {
            PageStateType.ERROR -> {
                handleErrorState(pageState)
            }
            else -> {
                mStateView.handle(pageState)
            }
        }
    }

    /**
     * By default an error is not displayed; the view model is asked to post a NORMAL state
     * instead.
     */
    open fun handleErrorState(pageState: PageState) {
        getViewModel().showContent()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        val stateViewConfig = StateView.StateViewConfig(this) { backgroundColor }
        mStateView = StateView(stateViewConfig)

        // The argument can only switch the activity's flag on; a false argument leaves an existing
        // true flag untouched.
        if (activity is BaseActivity<*>) {
            val finishWithoutAnim =
                arguments?.getBoolean("finish_without_anim", false) ?: false
            if (!(activity as BaseActivity<*>).finishWithoutAnim && finishWithoutAnim) {
                (activity as BaseActivity<*>).finishWithoutAnim = finishWithoutAnim
            }
        }

        super.onActivityCreated(savedInstanceState)
    }

    @CallSuper
    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        getViewModel().onBundleReceived(arguments)

        if (getViewModel().isMainViewModel()) {
            val viewModel = getViewModel()
            // 只注册一次事件订阅
            val bus = EventBus.getDefault()
            val registered = synchronized(bus) {
                bus.isRegistered(viewModel)
            }
            if (!registered) {
                EventBus.getDefault().register(viewModel)
            }
        }
    }
}
