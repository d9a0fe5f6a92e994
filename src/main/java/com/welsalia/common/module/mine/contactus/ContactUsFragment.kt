/*
 * Hosts the contact-us screen, whose layout binds to ContactUsViewModel and sends its clicks back
 * to this fragment. After the base setup, it applies the configured status bar color and mode and
 * makes the bar translucent. It then binds the layout and styles the header and background.
 */
package com.welsalia.common.module.mine.contactus

import android.graphics.Color
import android.os.Bundle
import android.view.View

import cn.thinkingdata.analytics.ThinkingDataFragmentTitle

import com.welsalia.base.arch2.DrawableResIcon
import com.welsalia.common.AuthRepository
import com.welsalia.common.R
import com.welsalia.common.databinding.FragmentContactUsBinding
import com.welsalia.common.module.base2.AhzyFragment2

import statusbar.StatusBarHelper

@ThinkingDataFragmentTitle(title = "联系我们")
class ContactUsFragment : AhzyFragment2<FragmentContactUsBinding, ContactUsViewModel>() {
    override val title: String
        get() = "联系我们"

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        // With no configured color this falls back to opaque white.
        activity?.window?.statusBarColor = AuthRepository.config.statusBarColor ?: Color.WHITE
        if (AuthRepository.config.lightStatusBar) {
            StatusBarHelper.setLightMode(activity)
        } else {
            StatusBarHelper.setDarkMode(activity)
        }
        StatusBarHelper.setTranslucent(this.requireActivity())

        // Binding values are set after the status bar work. lifecycleOwner uses the view's
        // lifecycle, so bound data stops updating once the view is destroyed.
        mViewBinding.setOnClickListener(this)
        mViewBinding.viewModel = viewModel
        mViewBinding.lifecycleOwner = viewLifecycleOwner

        headBar?.setBackIcon(DrawableResIcon(R.drawable.lib_ahzy_back))
        fragmentViewBinding.root.setBackgroundColor(Color.WHITE)
    }
}
