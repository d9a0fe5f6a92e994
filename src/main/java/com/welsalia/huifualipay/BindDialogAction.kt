package com.welsalia.huifualipay

import android.app.Dialog
import com.welsalia.huifualipay.databinding.HuifuAlipayDialogBinding

/**
 * Binds the pay dialog; either button closes it. Only the pay centre can confirm a payment, and it
 * confirms none here (a billing stand-in), so both buttons answer "not paid".
 */
class BindDialogAction(private val onAnswer: (Boolean) -> Unit) : (HuifuAlipayDialogBinding, Dialog) -> Unit {
    override fun invoke(binding: HuifuAlipayDialogBinding, dialog: Dialog) {
        binding.btnPaid.setOnClickListener {
            dialog.dismiss()
            onAnswer(false)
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
