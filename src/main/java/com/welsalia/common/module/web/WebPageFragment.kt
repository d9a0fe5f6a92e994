package com.welsalia.common.module.web

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import com.welsalia.base.arch.BaseFragment
import com.welsalia.base.arch.ViewClickListener
import com.welsalia.base.databinding.BaseFragmentContainLayoutBinding

/** Shows the page at the "url" argument under a top bar titled by the "title" argument. */
class WebPageFragment : BaseFragment<BaseFragmentContainLayoutBinding>() {
    override val showTopBar: Boolean
        get() = true

    override fun backClickListener(): View.OnClickListener = ViewClickListener(this, 2)

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        topBar?.setTitle(arguments?.getString("title"))
        binding.appRoot.addView(WebView(requireContext()).apply { arguments?.getString("url")?.let(::loadUrl) })
    }
}
