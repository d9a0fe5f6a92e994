/*
 * Lists three fixed VIP plans, remembers the last one tapped, and on pay makes sure a user exists
 * before handing the plan to the Alipay plug-in. The plug-in answers through two callbacks: one
 * disables the pay button while its dialog is showing, and the other shows the result message as a
 * toast.
 */
package com.welsalia.freelisteningonwukong.module.mine.vip

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.welsalia.base.arch.BaseFragment
import com.welsalia.base.arch.list.ListHelper
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.common.AuthRepository
import com.welsalia.common.PayCallbacks
import com.welsalia.common.common.AuthTokenStore
import com.welsalia.freelisteningonwukong.BR
import com.welsalia.freelisteningonwukong.R
import com.welsalia.freelisteningonwukong.databinding.FragmentHomeVipBinding
import com.welsalia.huifualipay.HuifuAliPayPlugin
import kotlinx.coroutines.launch
import payment.PaymentPlugin
import toast.ToastHelper

/**
 * Price is in yuan as a Float; ItemVipBindingImpl prints it with two decimals.
 */
data class VipPlan(val name: String, val price: Float)

/** The VIP plans; the chosen one is paid with Alipay through the pay plug-in. */
class HomeVipFragment : BaseFragment<FragmentHomeVipBinding>() {
    val plans = listOf(VipPlan("月卡会员", 18f), VipPlan("季卡会员", 45f), VipPlan("年卡会员", 128f))
    /**
     * Starts at the first plan, priced 18, so paying without any tap buys it; a row tap only
     * changes this field.
     */
    var chosen = plans[0]
    val plugin: PaymentPlugin = HuifuAliPayPlugin

    override val showTopBar: Boolean
        get() = true

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        topBar?.setTitle("开通会员")
        binding.rvVip.layoutManager = LinearLayoutManager(requireContext())
        // The row listener only updates chosen; payment starts from the pay button.
        binding.rvVip.adapter = object : CommonAdapter<VipPlan>(ListHelper.getSimpleItemCallback(), BR.data, { _, plan, _ -> chosen = plan }) {
            override fun getLayoutId(viewType: Int) = R.layout.item_vip
        }.apply { submitList(plans) }
        binding.pay.setOnClickListener { pay(chosen) }
    }

    fun pay(plan: VipPlan) {
        lifecycleScope.launch {
            // The order is made for the current user: with none yet, a device login makes one.
            AuthRepository.ensureUser(requireActivity().application)
            // ensureUser is awaited first; with no token afterwards the order is dropped with a
            // toast and the plug-in is never called.
            if (!AuthTokenStore.hasToken(requireContext())) return@launch ToastHelper.show(this@HomeVipFragment, "登录失败，请稍后再试")
            // The order number is VIP followed by the current epoch milliseconds; name and price
            // come straight from the plan.
            plugin.aliPay(requireActivity(), plan.name, plan.price, "VIP" + System.currentTimeMillis(),
                object : PayCallbacks.OnDialogAction {
                    override fun invoke(showing: Boolean) {
                        // No second payment while the pay dialog is up.
                        if (isAdded) binding.pay.isEnabled = !showing
                    }
                },
                object : PayCallbacks.OnResult {
                    override fun invoke(success: Boolean, message: String, code: String) {
                        // Success and failure alike only show the plug-in's message; isAdded skips
                        // the toast once the fragment is gone.
                        if (isAdded) ToastHelper.show(this@HomeVipFragment, message)
                    }
                })
        }
    }
}
