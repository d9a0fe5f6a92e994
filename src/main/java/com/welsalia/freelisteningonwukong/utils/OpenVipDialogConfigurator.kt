/*
 * Prepares an open-VIP bound dialog: it sets the dialog_open_vip layout and installs an
 * OpenVipDialogBinder that holds this same dialog as its owner.
 */
package com.welsalia.freelisteningonwukong.utils

import com.welsalia.freelisteningonwukong.R
import com.rainy.dialog.CommonBindDialog
import com.welsalia.freelisteningonwukong.databinding.DialogOpenVipBinding

val OpenVipDialogConfigurator: (CommonBindDialog<DialogOpenVipBinding>) -> Unit = { dialog ->
    dialog.layoutId = R.layout.dialog_open_vip
    dialog.bindAction = OpenVipDialogBinder(centerDialog = dialog)
}
