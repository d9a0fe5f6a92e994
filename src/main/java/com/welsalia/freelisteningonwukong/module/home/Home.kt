/*
 * Two screens for novels. HomeFragment lists the recommended novels held in homeNovels of the
 * activity-shared MainViewModel, loading and shuffling them from a raw resource on first show and
 * on each pull to refresh; the search entry opens SearchFragment. DetailFragment shows a novel
 * passed as an argument, or fetches it with HttpUtils and parses it with Moshi when only a url was
 * passed. Its subscribe button saves the shown novel through the SubscriberViewModel's novelDao on
 * an IO coroutine. start puts both arguments under the keys that onFragmentCreated reads.
 */
package com.welsalia.freelisteningonwukong.module.home

import android.os.Bundle
import android.view.View
import androidx.camera.core.impl.utils.futures.FutureCallbackDispatcher
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.squareup.moshi.Moshi
import com.welsalia.base.arch.BaseListWithHeaderFragment
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.base.arch.LiveDataObserver
import com.welsalia.base.arch.list.ListHelper
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.util.IntentStarter
import com.welsalia.freelisteningonwukong.BR
import com.welsalia.freelisteningonwukong.R
import com.welsalia.freelisteningonwukong.data.bean.Novel
import com.welsalia.freelisteningonwukong.databinding.FragmentDetailBinding
import com.welsalia.freelisteningonwukong.module.base.MYBaseFragment
import com.welsalia.freelisteningonwukong.module.bookcity.BookCityViewModel
import com.welsalia.freelisteningonwukong.module.main.MainViewModel
import com.welsalia.freelisteningonwukong.module.search.SearchFragment
import com.welsalia.freelisteningonwukong.module.subscriber.SubscriberViewModel
import com.welsalia.freelisteningonwukong.utils.HttpUtils
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent
import toast.ToastHelper
import java.io.IOException

/** The home tab: the recommended novels under a search entry; pull to reshuffle. */
class HomeFragment : BaseListWithHeaderFragment() {
    /**
     * Scoped to the activity, so the list outlives this fragment's view and the null check below
     * skips a reload.
     */
    private val mainViewModel: MainViewModel by sharedViewModel()
    private val novels: BookCityViewModel by viewModel()

    override fun getViewModel() = mainViewModel

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        binding.rvNovels.layoutManager = LinearLayoutManager(requireContext())
        binding.rvNovels.adapter = object : CommonAdapter<Novel>(ListHelper.getSimpleItemCallback(), BR.data, listener = FutureCallbackDispatcher(this, 0)) {
            override fun getLayoutId(viewType: Int) = R.layout.item_novel
        }
        mainViewModel.homeNovels.observe(viewLifecycleOwner, LiveDataObserver(binding.rvNovels, 1))
        binding.searchEntry.setOnClickListener { IntentStarter.start(IntentStarter.Factory.from(this), SearchFragment::class.java) }
        // Loads only while the shared list is still null, so returning to the tab or rebuilding
        // the view keeps the current order instead of reshuffling.
        if (mainViewModel.homeNovels.value == null) onRefresh()
    }

    override fun onRefresh() {
        refreshing.value = true
        // shuffled returns a new list in a new random order, so observers get a fresh value on
        // each refresh even when the same novels come back.
        mainViewModel.homeNovels.value = novels.loadNovels(R.raw.recommend).shuffled()
        refreshing.value = false
    }
}

/** A novel's page: given, or loaded from the url; the user can subscribe it. */
class DetailFragment : MYBaseFragment<FragmentDetailBinding, SubscriberViewModel>() {
    override val viewModel: SubscriberViewModel by viewModel()

    override val showTopBar: Boolean
        get() = true

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        topBar?.setTitle("详情")
        // Both arguments may be missing; a null novel leaves the binding empty until the fetch
        // below, if any, fills it.
        val novel = arguments?.getSerializable("novel") as Novel?
        binding.item = novel
        val url = arguments?.getString("url").orEmpty()
        // The request runs only with no novel and a non-empty url; the bookshelf passes a novel
        // with an empty url, so that page shows it without a request.
        if (novel == null && url.isNotEmpty()) {
            HttpUtils.get(url, object : HttpUtils.Callback {
                override fun onSuccess(body: String) {
                    // Runs on the main thread through HttpUtils; a body Moshi parses to null sets
                    // a null item, and the subscribe button then does nothing.
                    binding.item = KoinJavaComponent.get<Moshi>(Moshi::class.java).adapter(Novel::class.java).fromJson(body)
                }

                override fun onFailure(e: IOException) {
                    // isAdded guards the toast because the callback can arrive after the fragment
                    // has left its activity.
                    if (isAdded) ToastHelper.show(this@DetailFragment, "加载失败")
                }
            })
        }
        binding.subscribe.setOnClickListener {
            // With no item yet, because it is still loading or the load failed, the click is
            // ignored.
            val item = binding.item ?: return@setOnClickListener
            // The insert runs on an IO coroutine while the toast shows at once, so the toast
            // neither waits for the write nor confirms it.
            BaseViewModel.launchIo(viewModel) { viewModel.novelDao.insert(item) }
            ToastHelper.show(this, "已订阅《${item.title}》")
        }
    }

    companion object {
        /**
         * A null novel with a url makes the page fetch it; a novel with an empty url is shown as
         * is.
         */
        fun start(fragment: Fragment, novel: Novel?, url: String) {
            val starter = IntentStarter.Factory.from(fragment)
            starter.put("novel", novel)
            starter.put("url", url)
            IntentStarter.start(starter, DetailFragment::class.java)
        }
    }
}
