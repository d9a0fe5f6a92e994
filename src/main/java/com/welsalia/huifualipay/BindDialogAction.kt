package com.welsalia.huifualipay

import android.app.Dialog
import com.lbj.licommon.help.VipHelper
import com.welsalia.huifualipay.databinding.HuifuAlipayDialogBinding

/**
 * Binds the pay dialog; either button closes it. 已完成支付 answers with what billing says (the
 * billing stand-in VipHelper: unpaid unless a test's own call set it); 取消 answers "not paid".
 */
class BindDialogAction(private val onAnswer: (Boolean) -> Unit) : (HuifuAlipayDialogBinding, Dialog) -> Unit {
    override fun invoke(binding: HuifuAlipayDialogBinding, dialog: Dialog) {
        binding.btnPaid.setOnClickListener {
            dialog.dismiss()
            onAnswer(VipHelper.isVip(dialog.context))
        }
        binding.btnCancel.setOnClickListener {
            dialog.dismiss()
            onAnswer(false)
        }
    }

    companion object {
        /** For a dialog that nobody waits on: its buttons only close it. */
        val instance = BindDialogAction {}
    }
}
