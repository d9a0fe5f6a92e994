/*
 * Prepares a sign bound dialog: it sets the dialog_sign layout and installs a SignDialogBinder
 * that carries every value given here, with the dialog itself as its owner. totalSignDayValue and
 * currentIndex are plain Ints fixed when this object is created, so every dialog it configures
 * signs from those values even after the LiveData have moved on.
 */
package com.welsalia.freelisteningonwukong.utils

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.welsalia.freelisteningonwukong.R
import com.welsalia.freelisteningonwukong.databinding.DialogSignBinding
import com.rainy.dialog.CommonBindDialog

class SignDialogConfigurator(
    private val activity: FragmentActivity,
    private val todayGiveBi: Int,
    private val todaySignCount: MutableLiveData<Int>,
    private val totalSignDay: MutableLiveData<Int>,
    private val index: MutableLiveData<Int>,
    private val totalSignDayValue: Int,
    private val currentIndex: Int,
    private val biList: Array<Int>
) : (CommonBindDialog<DialogSignBinding>) -> Unit {
    override fun invoke(dialog: CommonBindDialog<DialogSignBinding>) {
        dialog.layoutId = R.layout.dialog_sign

        dialog.bindAction = SignDialogBinder(
            activity = activity,
            todayGiveBi = todayGiveBi,
            todaySignCount = todaySignCount,
            totalSignDay = totalSignDay,
            index = index,
            centerDialog = dialog,
            totalSignDayValue = totalSignDayValue,
            currentIndex = currentIndex,
            biList = biList
        )
    }
}
