/*
 * Lists the novels in SubscriberViewModel's subscribedNovels and reloads them on every pull and
 * once when the view is created. Tapping a row opens DetailFragment with that novel and an empty
 * url, so the detail page shows it without a request. The refresh indicator is switched on in
 * onRefresh and off by an observer on the same LiveData.
 */
package com.welsalia.freelisteningonwukong.module.subscriber.bookshelf

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welsalia.base.arch.ObserverDispatcher
import com.welsalia.base.arch.list.BaseListFragment
import com.welsalia.base.arch.list.ListHelper
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.freelisteningonwukong.BR
import com.welsalia.freelisteningonwukong.R
import com.welsalia.freelisteningonwukong.data.bean.Novel
import com.welsalia.freelisteningonwukong.databinding.FragmentBookshelfBinding
import com.welsalia.freelisteningonwukong.module.home.DetailFragment
import com.welsalia.freelisteningonwukong.module.subscriber.SubscriberViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The subscribed novels; pull to reload them. */
class BookshelfFragment : BaseListFragment<FragmentBookshelfBinding, SubscriberViewModel>() {
    /**
     * viewModel() gives this fragment its own SubscriberViewModel, not one shared with
     * DetailFragment or the tabs.
     */
    private val subscriberViewModel: SubscriberViewModel by viewModel()

    override fun getViewModel() = subscriberViewModel

    override val showTopBar: Boolean
        get() = true

    override fun findRefreshLayout(): SwipeRefreshLayout = binding.refresh

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        topBar?.setTitle("书架")
        binding.rvBookshelf.layoutManager = LinearLayoutManager(requireContext())
        binding.rvBookshelf.adapter = object : CommonAdapter<Novel>(ListHelper.getSimpleItemCallback(), BR.data, { _, novel, _ ->
            DetailFragment.start(this@BookshelfFragment, novel, "")
        }) {
            override fun getLayoutId(viewType: Int) = R.layout.item_bookshelf
        }
        subscriberViewModel.subscribedNovels.observe(viewLifecycleOwner, ObserverDispatcher(this, 1))
        // Any new value, even an empty list, turns the indicator off; a reload that delivers no
        // value leaves it on.
        subscriberViewModel.subscribedNovels.observe(viewLifecycleOwner) { refreshing.value = false }
        // Loads on each view creation, whatever the view model already holds.
        onRefresh()
    }

    override fun onRefresh() {
        refreshing.value = true
        subscriberViewModel.refreshSubscribedNovels()
    }
}
