/*
 * Serves as the setup function passed to a CommonBindDialog for ContactUsFragment. It fixes the
 * dialog's width and layout and installs a bindAction that shows the view model's e-mail and wires
 * both buttons once the binding exists.
 */
package com.welsalia.common.module.mine.contactus

import android.app.Dialog

import com.welsalia.base.arch.DialogClickListener
import com.welsalia.common.R
import com.welsalia.common.databinding.DialogContactBinding
import com.rainy.dialog.CommonBindDialog

/** Configures the contact dialog: its layout and the actions of the e-mail and confirm buttons. */
class ContactDialogConfigurer(private val fragment: ContactUsFragment) : (CommonBindDialog<DialogContactBinding>) -> Unit {
    override fun invoke(commonBindDialog: CommonBindDialog<DialogContactBinding>) {
        commonBindDialog.setWidthRatio(0.9f)
        commonBindDialog.layoutId = R.layout.dialog_contact
        commonBindDialog.bindAction = fun(binding: DialogContactBinding, dialog: Dialog) {
            binding.email = fragment.viewModel.email
            // Kind 0 copies that e-mail to the clipboard using this dialog's context.
            binding.sllEmail.setOnClickListener(ClickDispatcher(0, fragment, commonBindDialog))
            binding.sbConfirm.setOnClickListener(DialogClickListener(commonBindDialog, 2))
        }
    }
}
