package com.welsalia.base.arch2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.welsalia.base.arch.BaseActivity

abstract class BaseVMFragment2<VB : ViewBinding, VM : BaseViewModel2> : BaseFragment2<VB>() {
    /**
     * viewModel 委托
     */
    @Suppress("UNCHECKED_CAST")
    val viewModelLazy = lazy { ViewModelProvider(this).get(r0.ViewModelClassFinder.find(javaClass)) as VM }
    val viewModel: VM by viewModelLazy
    lateinit var stateView: p0.PageStateView

    final override fun onActivityCreated(savedInstanceState: Bundle?) {
        stateView = p0.PageStateView(
            p0.PageStateView.Config(
                this,
                FragmentViewClickListener(this, 0)
            )
        )

        // finish方式
        val finishWithoutAnim = arguments?.getBoolean("finish_without_anim", false) ?: false
        val activity = activity
        // Only a BaseActivity host takes the "finish_without_anim" argument. It can set
        // finishWithoutAnim but never clears it.
        if (activity is BaseActivity<*>) {
            if (!activity.finishWithoutAnim && finishWithoutAnim) {
                activity.finishWithoutAnim = true
            }
        }

        super.onActivityCreated(savedInstanceState)
    }

    /**
     * 嵌套布局加载完成
     */
    @CallSuper
    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        // This runs from onViewCreated. Arguments reach the ViewModel before onCreate() and
        // loadData(), and a fragment without arguments skips that call.
        arguments?.let {
            viewModel.onCreate(it)
        }
        viewModel.onCreate()
        viewModel.loadData()
    }

    final override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        val contentView = super.createContentView(inflater, container)
        // createContentView is final, so the observer is always registered once the content view
        // and optional header exist. It lives as long as this view, so a new view adds no second one.
        viewModel.pageStateLiveData.observe(viewLifecycleOwner, PageStateObserver(this, 0))
        return contentView
    }

}
