/*
 * Dispatches one view click by the integer action given at construction, casting the payload and
 * owner to what that branch expects. Action 0 copies the response of an HttpLogActivity section's
 * log to the clipboard. Action 1 dismisses an optional dialog, then starts HomeVipFragment through
 * an IntentStarter built from the bind dialog with vip_from_guide set to false. Actions 2 and 3
 * forward the clicked view to static handlers of other adapters and dialogs, and any other value
 * goes to BooksAdapterList.
 */
package com.welsalia.common.module.mine.httplog

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.welsalia.base.util.IntentStarter
import com.welsalia.common.data.bean.HttpLog
import com.welsalia.freelisteningonwukong.module.mine.vip.HomeVipFragment
import com.qmuiteam.qmui.widget.section.QMUISection
import com.rainy.dialog.CommonBindDialog
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.databinding.DialogTipConfigBinding
import io.legado.app.ui.book.import_.local.ImportBookAdapter
import io.legado.app.ui.book.read.config.TipConfigDialog
import io.legado.app.ui.main.bookshelf.style1.books.BooksAdapterList
import toast.ToastHelper

/**
 * As in ClickActionListener, each cast and the v!! throw at click time if the action does not
 * match the payload, owner or view it was given.
 */
class MixedActionClickListener(private val action: Int, private val payload: Any?, private val owner: Any?) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val section = payload as QMUISection<*, *>
                    val activity = owner as HttpLogActivity
                    val clipboard = v!!.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // The header's response can be null. HttpLogActivity disables the button
                    // carrying this listener in that case, so a tap only reaches here when there
                    // is text to copy.
                    val clip = ClipData.newPlainText("Copied Text", (section.header as HttpLog).response)
                    clipboard.setPrimaryClip(clip)
                    ToastHelper.show(activity, "\u5df2\u590d\u5236")
            }
            1 -> {
                val dialog = payload as Dialog?
                val bindDialog = owner as CommonBindDialog<*>
                // A null payload skips the dismiss, but the starter is still filled and started.
                dialog?.dismiss()
                val starter = IntentStarter.Factory.from(bindDialog)
                // The flag is put into the same starter that is then passed to start.
                starter.put("vip_from_guide", false)
                IntentStarter.start(starter, HomeVipFragment::class.java)
            }
            2 -> ImportBookAdapter.onItemClick(payload as ImportBookAdapter, owner as ItemViewHolder, v)
            3 -> TipConfigDialog.onConfigItemClick(payload as TipConfigDialog, owner as DialogTipConfigBinding, v)
            else -> BooksAdapterList.onItemClick(payload as BooksAdapterList, owner as ItemViewHolder, v)
        }
    }
}
