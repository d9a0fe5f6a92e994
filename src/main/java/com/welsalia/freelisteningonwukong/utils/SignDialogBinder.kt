/*
 * Wires a sign dialog's binding. The close button dismisses through DismissDialogClickListener,
 * the confirm button runs SignConfirmClickListener, and the layout variables get the reward amount
 * and the three shared LiveData objects. Because the listener and the layout hold the same
 * LiveData instances, a confirm tap that changes them shows up in the open dialog.
 */
package com.welsalia.freelisteningonwukong.utils

import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.welsalia.freelisteningonwukong.databinding.DialogSignBinding
import com.rainy.dialog.CommonBindDialog

class SignDialogBinder(
    private val activity: FragmentActivity,
    private val todayGiveBi: Int,
    private val todaySignCount: MutableLiveData<Int>,
    private val totalSignDay: MutableLiveData<Int>,
    private val index: MutableLiveData<Int>,
    private val centerDialog: CommonBindDialog<DialogSignBinding>,
    private val totalSignDayValue: Int,
    private val currentIndex: Int,
    private val biList: Array<Int>
) : (DialogSignBinding, Dialog) -> Unit {
    override fun invoke(binding: DialogSignBinding, dialog: Dialog) {
        binding.close.setOnClickListener(
            DismissDialogClickListener(
                dialog = dialog,
                centerDialog
            )
        )
        binding.confirm.setOnClickListener(
            SignConfirmClickListener(
                todaySignCount = todaySignCount,
                totalSignDay = totalSignDay,
                totalSignDayValue = totalSignDayValue,
                currentIndex = currentIndex,
                index = index,
                biList = biList,
                centerDialog = centerDialog
            )
        )
        // Without a lifecycle owner, the layout would not follow LiveData changes after the first
        // bind.
        binding.lifecycleOwner = activity
        binding.todayGiveBi = todayGiveBi
        binding.todaySignCount = todaySignCount
        binding.totalSignDay = totalSignDay
        binding.index = index
        // Applies the new variables now instead of waiting for the next frame.
        binding.executePendingBindings()
    }
}
