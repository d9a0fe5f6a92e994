/*
 * Declares one suspending Alipay call that takes the activity, order details and two PayCallbacks
 * listeners.
 */
package payment

import android.app.Activity
import com.welsalia.common.PayCallbacks

interface PaymentPlugin {
    suspend fun aliPay(
        activity: Activity,
        goodsDesc: String,
        amount: Float,
        outTradeNo: String,
        onDialogAction: PayCallbacks.OnDialogAction,
        onResult: PayCallbacks.OnResult
    )
}
