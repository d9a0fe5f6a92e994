/*
 * Shows a fixed, read-only notice of collected personal information under a titled top bar. After
 * the base fragment's setup, it applies the status bar color and icon mode from
 * AuthRepository.config, then fills the bound text view with the notice.
 */
package com.welsalia.common.module.mine.collectuserinfolist

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.view.View

import cn.thinkingdata.analytics.ThinkingDataFragmentTitle

import com.welsalia.base.arch.BaseViewModel
import com.welsalia.common.AuthRepository
import com.welsalia.common.databinding.FragmentCollectedUserInfoListBinding
import com.welsalia.common.module.base.AhzyFragment
import com.welsalia.common.module.base.AhzyViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

import statusbar.StatusBarHelper

@ThinkingDataFragmentTitle(title = "已收集个人信息清单")
class CollectedUserInfoListFragment : AhzyFragment() {
    /**
     * Koin resolves this lazily on first access, and createViewModel hands the same instance to
     * the base fragment.
     */
    private val viewModel: AhzyViewModel by viewModel()
    override val createViewModel: BaseViewModel
        get() = viewModel

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        // With no configured color this falls back to opaque white.
        activity?.window?.statusBarColor = AuthRepository.config.statusBarColor ?: Color.WHITE
        // lightStatusBar chooses between light and dark status bar mode, to match the color set
        // just above.
        if (AuthRepository.config.lightStatusBar) {
            StatusBarHelper.setLightMode(activity)
        } else {
            StatusBarHelper.setDarkMode(activity)
        }
        (binding as FragmentCollectedUserInfoListBinding).lifecycleOwner = viewLifecycleOwner
        topBar?.setTitle("已收集个人信息清单")

        // The notice is built from literal lines joined by newline characters, so its layout comes
        // only from these breaks. Wrapping it in SpannableString adds no styling.
        val str = "收集个人信息清单明示\n" +
                "我们非常重视信息安全，并采取一切合理可行的措施，保护您的个人信息。\n" +
                "\n" +
                "1、设备信息\n" +
                "目的：用来作为我们服务的虚拟用户唯一标识(信息采用MD5加密传输和存储)、了解产品机型适配性、保障账号安全与系统运行安全、判断账号风险、保障政策服务、统计及排查异常崩溃信息\n" +
                "场景：APP启动，同意隐私政策之后\n" +
                "信息内容：网络信息(WLAN接入点、基站等。传感器信息、IP地址、接入网络的方式、网络质量数据、移动网络信息)、设备信息(用户标识ID、设备标识符(IMEI/OAID/Android ID等)、操作系统的设置信息、设备硬件信息)、日志信息\n" +
                "收集方式：同意隐私政策后自动收集\n" +
                "\n" +
                "2、图片、视频信息\n" +
                "目的：用于用户使用相关图片、视频功能或提交意见反馈附件\n" +
                "场景：使用app对应图片、视频功能和意见反馈选择附件\n" +
                "信息内容：用户自行选择的图片或视频\n" +
                "收集方式：用户使用有选择/上传图片或视频的功能后收集（非必要场景不会收集）"

        (binding as FragmentCollectedUserInfoListBinding).userInfoTxt.text = SpannableString(str)
    }
}
