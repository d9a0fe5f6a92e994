/*
 * Part of the observer's state is held in shared references. paySuccessHandled is a flag the
 * caller passes in, and a success is reported only while it is false. self holds the registered
 * observer so that the observer can remove itself.
 */
package com.welsalia.huifualipay

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.rainy.dialog.bindDialog
import com.welsalia.common.PayCallbacks
import com.welsalia.huifualipay.databinding.HuifuAlipayDialogBinding
import kotlin.jvm.internal.Ref

/**
 * Watches the activity after the hand-off to Alipay: when the user comes back it shows the pay
 * dialog; the dialog's answer (paid / not paid) is reported once, then the observer removes itself.
 */
class PayLifecycleObserver(
    private val paySuccessHandled: Ref.BooleanRef,
    private val activity: FragmentActivity,
    private val onDialogAction: PayCallbacks.OnDialogAction,
    private val onResult: PayCallbacks.OnResult,
    private val self: Ref.ObjectRef<LifecycleObserver>,
) : LifecycleEventObserver {
    /**
     * Set on the first pause, so a resume that comes before the user has left, such as the
     * catch-up events when this observer is added, does not show the dialog.
     */
    private var left = false

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_PAUSE) left = true
        if (event != Lifecycle.Event.ON_RESUME || !left) return
        // Removed before the dialog shows, so a later pause and resume cannot open a second
        // dialog.
        activity.lifecycle.removeObserver(self.element)
        onDialogAction(true)
        bindDialog<HuifuAlipayDialogBinding> {
            it.layoutId = R.layout.huifu_alipay_dialog
            // Not cancelable, so the dialog ends only through one of its two buttons, each of
            // which calls report.
            it.setDialogCancelable(false)
            it.bindAction = BindDialogAction { paid -> report(paid) }
        }.show(activity.supportFragmentManager, null)
    }

    private fun report(paid: Boolean) {
        onDialogAction(false)
        if (!paid) {
            onResult(false, "支付未完成", "1")
        } else if (!paySuccessHandled.element) {
            paySuccessHandled.element = true
            onResult(true, "支付成功", "0")
        }
    }
}
