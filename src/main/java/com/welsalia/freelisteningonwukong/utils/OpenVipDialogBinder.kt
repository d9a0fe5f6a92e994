/*
 * Binds the two buttons of the open-VIP dialog. The close button gets a ClickActionListener and
 * the confirm button gets a MixedActionClickListener, and both are built from the same value 1,
 * the platform dialog and the owning bound dialog. OpenVipDialogConfigurator installs this binder
 * as the dialog's bind action.
 */
package com.welsalia.freelisteningonwukong.utils

import android.app.Dialog
import com.welsalia.common.module.mine.httplog.ClickActionListener
import com.welsalia.common.module.mine.httplog.MixedActionClickListener
import com.welsalia.freelisteningonwukong.databinding.DialogOpenVipBinding
import com.rainy.dialog.CommonBindDialog

class OpenVipDialogBinder(
    private val centerDialog: CommonBindDialog<DialogOpenVipBinding>
) : (DialogOpenVipBinding, Dialog) -> Unit {
    override fun invoke(
        binding: DialogOpenVipBinding,
        dialog: Dialog
    ) {
        binding.close.setOnClickListener(
            ClickActionListener(
                1,
                dialog,
                centerDialog
            )
        )
        binding.confirm.setOnClickListener(
            MixedActionClickListener(
                1,
                dialog,
                centerDialog
            )
        )
    }
}
