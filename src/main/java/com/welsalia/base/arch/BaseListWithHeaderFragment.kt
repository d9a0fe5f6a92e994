package com.welsalia.base.arch

import android.os.Bundle
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welsalia.base.arch.list.BaseListFragment
import com.welsalia.freelisteningonwukong.databinding.FragmentHomeBinding
import com.welsalia.freelisteningonwukong.module.main.MainViewModel

/** A list under a collapsing header: pull-to-refresh works only while the header is fully shown. */
abstract class BaseListWithHeaderFragment : BaseListFragment<FragmentHomeBinding, MainViewModel>() {
    override fun findRefreshLayout(): SwipeRefreshLayout = getBinding().refreshLayoutView

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        getBinding().appBar.addOnOffsetChangedListener(ListHeaderOffsetListener(this))
    }
}
