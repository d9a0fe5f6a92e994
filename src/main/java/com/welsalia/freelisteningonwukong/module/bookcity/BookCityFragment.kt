/*
 * Shows two book lists: six random novels from one raw resource in a horizontal two-row grid, and
 * six random novels from all categories in one column, each with a random score. Both lists are
 * set on the view model first. Each RecyclerView then observes its LiveData, which hands over the
 * already-set list once the view lifecycle starts.
 */
package com.welsalia.freelisteningonwukong.module.bookcity

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.base.arch.list.ListHelper
import com.welsalia.base.arch.list.adapter.BaseViewHolder
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.freelisteningonwukong.BR
import com.welsalia.freelisteningonwukong.R
import com.welsalia.freelisteningonwukong.data.bean.Novel
import com.welsalia.freelisteningonwukong.databinding.FragmentBookCityBinding
import com.welsalia.freelisteningonwukong.databinding.ItemBookCity2Binding
import com.welsalia.freelisteningonwukong.module.base.MYBaseFragment
import kotlin.random.Random
import org.koin.androidx.viewmodel.ext.android.viewModel

class BookCityFragment : MYBaseFragment<FragmentBookCityBinding, BookCityViewModel>() {

    override val viewModel: BookCityViewModel by viewModel()

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        binding.page = this
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        // Parses the whole resource, shuffles it and keeps the first six, so the hot list changes
        // each time the fragment is created.
        viewModel.hotList.value = viewModel.loadNovels(R.raw.novels_boy).shuffled().subList(0, 6)
        viewModel.loadPointList()

        initRvHot(viewModel.hotList)
        initRvPoint(viewModel.pointList)
    }

    fun initRvHot(data: MutableLiveData<List<Novel>>) {
        // With spanCount 2 and horizontal orientation, the span is rows: positions 0 and 1 fill
        // the first column top and bottom, then the grid scrolls sideways.
        binding.rvHot.layoutManager = GridLayoutManager(requireContext(), 2, RecyclerView.HORIZONTAL, false)
        binding.rvHot.adapter = object :
            CommonAdapter<Novel>(ListHelper.getSimpleItemCallback(), BR.data, onItemClickListener = { _, _, _ -> }) {
            override fun getLayoutId(viewType: Int) = R.layout.item_book_city1
        }

        // Observing with viewLifecycleOwner stops updates when the view is destroyed, even while
        // the fragment itself lives on.
        data.observe(viewLifecycleOwner) {
            (binding.rvHot.adapter as CommonAdapter<Novel>).submitList(it)
        }
    }

    fun initRvPoint(data: MutableLiveData<List<Novel>>) {
        binding.rvPoint.layoutManager = GridLayoutManager(requireContext(), 1)
        binding.rvPoint.adapter = object :
            CommonAdapter<Novel>(ListHelper.getSimpleItemCallback(), BR.data, onItemClickListener = { _, _, _ -> }) {
            override fun getLayoutId(viewType: Int) = R.layout.item_book_city2

            override fun onBindViewHolder(
                holder: BaseViewHolder<ViewDataBinding>,
                position: Int
            ) {
                super.onBindViewHolder(holder, position)
                // The cast holds because getLayoutId always returns item_book_city2. The score is
                // drawn anew on every bind, in [7.8, 9.4), and rounded to one decimal, so 8.46
                // shows as 8.5分.
                val point =
                    (holder.binding as ItemBookCity2Binding).point
                // Random score shown next to each book
                point.text = "${String.format("%.1f", Random.nextDouble(7.8, 9.4))}分"
            }
        }

        data.observe(viewLifecycleOwner) {
            (binding.rvPoint.adapter as CommonAdapter<Novel>).submitList(it)
        }
    }
}
