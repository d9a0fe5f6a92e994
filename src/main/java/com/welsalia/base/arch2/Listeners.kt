package com.welsalia.base.arch2

import android.view.View
import androidx.lifecycle.Observer
import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper
import com.welsalia.base.arch.PageState
import com.welsalia.base.util.FragmentUtils

/** Head-bar back of a BaseFragment2 (type 0): the host goes back. */
class FragmentClickDispatcher(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        FragmentUtils.onBackPressed(false, target as BaseFragment2<*>)
        ThinkingDataAutoTrackHelper.trackViewOnClick(v)
    }
}

/** Retry of a BaseVMFragment2's page-state view (type 0): loads again. */
class FragmentViewClickListener(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        (target as BaseVMFragment2<*, *>).viewModel.loadData()
        ThinkingDataAutoTrackHelper.trackViewOnClick(v)
    }
}

/** Page states of a BaseVMFragment2 (type 0) reach its page-state view. */
class PageStateObserver(val target: Any, val type: Int) : Observer<PageState> {
    override fun onChanged(value: PageState) {
        (target as BaseVMFragment2<*, *>).stateView.handle(value)
    }
}

class DrawableResIcon(val resId: Int)
