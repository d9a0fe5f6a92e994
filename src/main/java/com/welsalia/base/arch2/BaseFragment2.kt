/*
 * Builds a fragment's view from its binding and can wrap it in the same header layout the
 * activities use, driven by the "headBarShow" and "headBarTitle" arguments. onCreateView reads
 * those arguments into fields and then calls createContentView, which is the only override point
 * for building the view. onViewCreated passes control to the subclass hook onFragmentCreated, then
 * reports to FragmentTrackHelper. The visibility and resume/pause overrides also forward to
 * tracking, and most lifecycle methods are final.
 */
package com.welsalia.base.arch2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import cn.thinkingdata.analytics.aop.FragmentTrackHelper
import com.welsalia.base.databinding.FragmentBase2Binding
import com.welsalia.base.util.ViewBindingUtils
import com.welsalia.base.widget.HeadBar

abstract class BaseFragment2<VB : ViewBinding> : Fragment() {
    lateinit var mViewBinding: VB
    lateinit var fragmentViewBinding: FragmentBase2Binding
    var headBar: HeadBar? = null
    /**
     * Null when the argument is missing or not a Boolean: a String "true" fails the cast and
     * becomes null.
     */
    var headBarShow: Boolean? = null
    var headBarTitle: String? = null

    open fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        // Set on every createContentView call, so a recreated view replaces the earlier binding.
        val originBinding = ViewBindingUtils.inflaterViewBinding<VB>(this, inflater, container)
        mViewBinding = originBinding
        var contentView = originBinding.root
        val title = headBarTitle ?: fragmentTitle
        // The header shows when headBarShow is true, when a headBarTitle argument exists, or when
        // fragmentTitle is non-null and headBarShow is not false. For example, title "A" with
        // headBarShow false and no headBarTitle gives no header. The bar shows the headBarTitle
        // argument, else fragmentTitle.
        if (headBarShow == true || headBarTitle != null || (title != null && headBarShow != false)) {
            // The container is passed only for layout params; attachToRoot false leaves attaching
            // the returned root to the fragment manager.
            val fragmentViewBinding = FragmentBase2Binding.inflate(
                layoutInflater,
                container,
                false
            )
            this.fragmentViewBinding = fragmentViewBinding
            headBar = fragmentViewBinding.headBar
            fragmentViewBinding.flContainer.removeAllViews()
            fragmentViewBinding.flContainer.addView(contentView)
            contentView = fragmentViewBinding.root

            // The title can be null when headBarShow is true and neither title exists, giving a
            // header with its title left unset.
            if (title != null) {
                headBar?.setTitle { text = title }
            }

            // Like the activity, the back listener is set only when the header was created.
            initBackListener()
        }
        return contentView
    }

    open fun initBackListener() {
        // Type 0 with this fragment as target.
        headBar?.setOnBackClickListener(FragmentClickDispatcher(this, 0))
    }

    abstract val fragmentTitle: String?

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        headBarShow = arguments?.get("headBarShow")?.let {
            runCatching {
                it as Boolean
            }.getOrNull()
        }
        headBarTitle = arguments?.getString("headBarTitle")
        // The arguments must be read first, because createContentView decides on the header from
        // these fields.
        return createContentView(inflater, container)
    }

    final override fun onStop() {
        super.onStop()
    }

    /**
     * 嵌套布局加载完成
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The subclass hook runs before tracking sees the view.
        onFragmentCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    abstract fun onFragmentCreated(view: View, savedInstanceState: Bundle?)

    final override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    final override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    final override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

}
