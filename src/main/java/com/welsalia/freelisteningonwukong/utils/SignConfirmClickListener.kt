/*
 * Confirm-button handler of the sign dialog, which moves a two-step daily flow kept in LiveData.
 * The first tap marks today as signed, moves the day index and saves a RecordInfo with marker 0.
 * The second tap claims the reward, either at once for VIP users or through an AdActionCallback.
 * Both steps read biList[currentIndex], so currentIndex must be a valid index.
 */
package com.welsalia.freelisteningonwukong.utils

import android.view.View
import androidx.lifecycle.MutableLiveData
import cn.hutool.core.date.SignDayGap
import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper
import com.welsalia.common.topon.TopOnAdHelper
import com.welsalia.freelisteningonwukong.data.bean.RecordInfo
import com.lbj.licommon.help.AdActionCallback
import com.lbj.licommon.help.DateHelper
import com.lbj.licommon.help.VipHelper
import com.rainy.dialog.CommonBindDialog

class SignConfirmClickListener(
    private val todaySignCount: MutableLiveData<Int>,
    private val totalSignDay: MutableLiveData<Int>,
    private val totalSignDayValue: Int,
    private val index: MutableLiveData<Int>,
    private val currentIndex: Int,
    private val biList: Array<Int>,
    private val centerDialog: CommonBindDialog<*>
) : View.OnClickListener {
    override fun onClick(view: View) {
        // todaySignCount: 0 = not signed yet, 1 = signed but reward not claimed, 2 = reward claimed
        if (todaySignCount.value == 0) {
            // Setting 1 before anything else means a repeated tap takes the claim branch instead
            // of signing twice.
            todaySignCount.value = 1
            val newIndex: Int
            // Only a zero SignDayGap.missedDays() grows the total and steps the index by one; otherwise the index
            // is offset by that value.
            if (SignDayGap.missedDays() == 0) {
                // This uses the Int snapshot taken when the listener was made, not the LiveData's
                // current value. For example, with currentIndex 3 and a gap of 0, the index
                // becomes 4.
                totalSignDay.value = totalSignDayValue.plus(1)
                newIndex = currentIndex + 1
            } else {
                newIndex = SignDayGap.missedDays() + currentIndex
            }
            index.value = newIndex
            RecordInfo(
                biList[currentIndex],
                0,
                DateHelper.currentDate()
            ).save()
        } else if (todaySignCount.value == 1) {
            val handleSignAction = SignRecordAction(todaySignCount, biList, currentIndex)
            val isVip = VipHelper.isVip(centerDialog.requireContext())
            if (isVip) {
                handleSignAction()
            } else {
                TopOnAdHelper.showAd(
                    TopOnAdHelper.INSTANCE,
                    centerDialog.requireActivity(),
                    "ad_all",
                    AdActionCallback(handleSignAction)
                )
            }
        }
        // Any other state, including 2 or null, changes nothing, but the click is still tracked.
        ThinkingDataAutoTrackHelper.trackViewOnClick(view)
    }
}
