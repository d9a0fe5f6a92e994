/*
 * The mine tab shows the user from the activity-shared MainViewModel, seeded from the cached user
 * when empty, and opens the other pages and dialogs from its buttons. showSignDialog reads all
 * stored records and works out today's sign state and how many sign records fall before today. It
 * picks today's reward from COINS by that count, wrapping around the list, and hands both raw and
 * today-adjusted values to SignDialogConfigurator.
 */
package com.welsalia.freelisteningonwukong.module.mine

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.lbj.licommon.help.DateHelper
import com.rainy.dialog.bindDialog
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.arch.ViewClickDispatcher
import com.welsalia.base.util.IntentStarter
import com.welsalia.common.AuthRepository
import com.welsalia.common.module.mine.collectuserinfolist.CollectedUserInfoListFragment
import com.welsalia.common.module.mine.contactus.ContactUsFragment
import com.welsalia.common.module.mine.httplog.HttpLogActivity
import com.welsalia.common.module.wechatlogin.WeChatLoginActivity
import com.welsalia.freelisteningonwukong.data.dao.MyDatabase
import com.welsalia.freelisteningonwukong.databinding.FragmentMineBinding
import com.welsalia.freelisteningonwukong.module.main.MainViewModel
import com.welsalia.freelisteningonwukong.utils.OpenVipDialogConfigurator
import com.welsalia.freelisteningonwukong.utils.SignDialogConfigurator
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/** The mine tab: the user, and the entries to sign, VIP, contact, collected information, HTTP log and WeChat login. */
class MineFragment : BaseVMFragment<FragmentMineBinding, MainViewModel>() {
    private val mainViewModel: MainViewModel by sharedViewModel()

    override fun getViewModel() = mainViewModel

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        // Seeds only a null value, so a user already fetched or delivered by login is not replaced
        // by the cached one.
        if (mainViewModel.user.value == null) mainViewModel.user.value = AuthRepository.cachedUser(requireContext())
        // A null user and an empty nickname both show 未登录.
        mainViewModel.user.observe(viewLifecycleOwner) { binding.userName.text = it?.nickname?.ifEmpty { null } ?: "未登录" }
        binding.userName.setOnClickListener(ViewClickDispatcher(this, 0))
        binding.sign.setOnClickListener { showSignDialog() }
        binding.openVip.setOnClickListener { bindDialog(OpenVipDialogConfigurator).show(childFragmentManager, null) }
        binding.contactUs.setOnClickListener { IntentStarter.start(IntentStarter.Factory.from(this), ContactUsFragment::class.java) }
        binding.collectedInfo.setOnClickListener {
            IntentStarter.start(IntentStarter.Factory.from(this), CollectedUserInfoListFragment::class.java)
        }
        binding.httpLog.setOnClickListener { IntentStarter.from(requireActivity()).startActivity(HttpLogActivity::class.java, null) }
        binding.wechatLogin.setOnClickListener { IntentStarter.from(requireActivity()).startActivity(WeChatLoginActivity::class.java, null) }
    }

    /**
     * The sign dialog from the stored records: today's state (0 not signed, 1 signed, 2 reward
     * claimed), the days signed, and the coins of today's place in the coin list.
     */
    fun showSignDialog() {
        val records = MyDatabase.Companion.getInstance(requireContext()).recordInfoDao().getAll()
        val today = DateHelper.currentDate()
        // Counts type 0 records not dated today; a sign made today is added separately through
        // signed below, so three earlier signs give daysBefore 3.
        val daysBefore = records.count { it.type == 0 && it.date != today }
        // A type 1 record today wins over a type 0 one and gives 2; only a type 0 record today
        // gives 1, and none gives 0.
        val state = when {
            records.any { it.date == today && it.type == 1 } -> 2
            records.any { it.date == today && it.type == 0 } -> 1
            else -> 0
        }
        // With daysBefore 3 and state 1, the dialog gets 4 signed days and index 4, alongside the
        // unadjusted 3 and 3.
        val signed = if (state > 0) 1 else 0
        // Wraps around the seven rewards: daysBefore 9 gives index 2, so today's reward is 30.
        val currentIndex = daysBefore % COINS.size
        bindDialog(
            SignDialogConfigurator(
                requireActivity(), COINS[currentIndex], MutableLiveData(state), MutableLiveData(daysBefore + signed),
                MutableLiveData(currentIndex + signed), daysBefore, currentIndex, COINS,
            )
        ).show(childFragmentManager, null)
    }

    companion object {
        /**
         * Seven daily rewards in order; 100 is the seventh, reached at index 6 of each cycle.
         */
        val COINS = arrayOf(10, 20, 30, 40, 50, 60, 100)
    }
}
