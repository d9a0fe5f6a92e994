/*
 * Reward-claim step of the sign flow. It sets today's state to claimed and saves a RecordInfo with
 * biList[mIndex], marker 1 and the current date.
 */
package com.welsalia.freelisteningonwukong.utils

import androidx.lifecycle.MutableLiveData
import com.welsalia.freelisteningonwukong.data.bean.RecordInfo
import com.lbj.licommon.help.DateHelper

class SignRecordAction(
    private val todaySignCount: MutableLiveData<Int>,
    private val biList: Array<Int>,
    private val mIndex: Int
) : () -> Unit {
    override fun invoke() {
        // Reward claimed
        todaySignCount.value = 2
        RecordInfo(
            biList[mIndex],
            1,
            DateHelper.currentDate()
        ).save()
    }
}
