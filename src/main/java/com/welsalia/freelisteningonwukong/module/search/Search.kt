/*
 * SearchFragment sends the trimmed search text to SearchViewModel and shows whatever list arrives
 * in searchResults. search builds the request URL into urlPrefix, then runs SaveSearchHistory and
 * RefreshSearchAction in that order on an IO coroutine. refreshSearchResults GETs urlPrefix
 * through HttpUtils and parses the body as a list of NovelWrap with Moshi. On failure it runs
 * ClearSearchResults with the error.
 */
package com.welsalia.freelisteningonwukong.module.search

import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.camera.camera2.internal.compat.workaround.CallbackDispatcher
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.base.arch.list.ListHelper
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.freelisteningonwukong.App
import com.welsalia.freelisteningonwukong.BR
import com.welsalia.freelisteningonwukong.R
import com.welsalia.freelisteningonwukong.data.bean.NovelWrap
import com.welsalia.freelisteningonwukong.data.dao.MyDatabase
import com.welsalia.freelisteningonwukong.databinding.FragmentSearchBinding
import com.welsalia.freelisteningonwukong.module.base.MYBaseFragment
import com.welsalia.freelisteningonwukong.module.base.MYBaseViewModel
import com.welsalia.freelisteningonwukong.utils.HttpUtils
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent
import java.io.IOException
import java.net.URLEncoder

/** Searches the novel endpoint; a result opens its detail. */
class SearchFragment : MYBaseFragment<FragmentSearchBinding, SearchViewModel>() {
    override val viewModel: SearchViewModel by viewModel()

    override val showTopBar: Boolean
        get() = true

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        topBar?.setTitle("搜索")
        binding.rvResults.layoutManager = LinearLayoutManager(requireContext())
        val adapter = object : CommonAdapter<NovelWrap>(ListHelper.getSimpleItemCallback(), BR.data, listener = CallbackDispatcher(this, 0)) {
            override fun getLayoutId(viewType: Int) = R.layout.item_search
        }
        binding.rvResults.adapter = adapter
        viewModel.searchResults.observe(viewLifecycleOwner) { adapter.submitList(it) }
        // Trimmed, so a query of only spaces becomes empty and search ignores it.
        binding.searchBtn.setOnClickListener { viewModel.search(binding.searchEdit.text.toString().trim()) }
    }
}

class SearchViewModel(app: Application) : MYBaseViewModel(app) {
    /**
     * Obtained once per view model from the database instance.
     */
    val queryHistoryDao = MyDatabase.Companion.getInstance(app).queryHistoryDao()
    val searchResults = MutableLiveData<List<NovelWrap>>()

    /** The current search's URL; a result's own URL adds "&n=". */
    var urlPrefix = ""

    /** Saves the query to the history, then refreshes the results. */
    fun search(query: String) {
        // An empty query leaves urlPrefix and the results as they were.
        if (query.isEmpty()) return
        // The query is URL-encoded as UTF-8, so "a b" becomes q=a+b; refreshSearchResults reads
        // this field, so it uses the latest search's URL.
        urlPrefix = App.apiBaseUrl + "search?q=" + URLEncoder.encode(query, "UTF-8")
        BaseViewModel.launchIo(this) {
            // Both steps run one after the other in the same coroutine, so saving the history
            // finishes before the refresh starts.
            SaveSearchHistory(this@SearchViewModel, query)()
            RefreshSearchAction(this@SearchViewModel)()
        }
    }

    fun refreshSearchResults() {
        HttpUtils.get(urlPrefix, object : HttpUtils.Callback {
            override fun onSuccess(body: String) {
                val type = Types.newParameterizedType(List::class.java, NovelWrap::class.java)
                // Runs on the main thread through HttpUtils, so value is set directly; a body that
                // parses to null sets null results.
                searchResults.value = KoinJavaComponent.get<Moshi>(Moshi::class.java).adapter<List<NovelWrap>>(type).fromJson(body)
            }

            override fun onFailure(e: IOException) {
                launch { ClearSearchResults(this@SearchViewModel)(e) }
            }
        })
    }
}
