package com.welsalia.huifualipay

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleObserver
import com.welsalia.base.util.AppInstallUtil
import com.welsalia.base.util.DeviceIdUtil
import com.welsalia.common.AuthRepository
import com.welsalia.common.IAhzyParamsProvider
import com.welsalia.common.PayCallbacks
import com.welsalia.common.common.AuthTokenStore
import com.welsalia.common.net.AhzyCommonResponse
import com.welsalia.common.util.DeviceHashUtil
import com.welsalia.common.util.SimpleHttpUtil
import com.welsalia.huifualipay.databinding.HuifuAlipayDialogBinding
import com.bumptech.glide.manager.PayCentreServer
import com.rainy.dialog.CommonBindDialog
import com.rainy.dialog.bindDialog
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter
import kotlin.jvm.internal.Ref
import logging.ErrorLogger
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.java.KoinJavaComponent
import payment.PaymentPlugin
import remote.HuifuApi
import retrofit2.HttpException

/**
 * Package name passed to AppInstallUtil.isInstalled to check that Alipay is present before any
 * request is made.
 */
const val pkg = "com.eg.android.AlipayGphone"
val appId = "YOUR_APP_ID"

object HuifuAliPayPlugin : PaymentPlugin {

    /**
     * Holds onResult from aliPay so its failure branches can report through it. The arguments are
     * a success flag, a message and a code, and every failure here passes "1".
     */
    private var resultCallback: ((Boolean, String, String) -> Unit)? = null

    /**
     * Sets the dialog so that neither the back action nor a touch outside it can cancel it.
     */
    private object PayDialogConfigurator : (CommonBindDialog<HuifuAlipayDialogBinding>) -> Unit {
        override fun invoke(dialog: CommonBindDialog<HuifuAlipayDialogBinding>) {
            dialog.layoutId = R.layout.huifu_alipay_dialog
            dialog.setDialogCancelable(false)
            dialog.setCancelOnTouchOutside(false)
            dialog.bindAction = BindDialogAction.instance
        }
    }

    private var bindDialog: CommonBindDialog<HuifuAlipayDialogBinding>? = null

    /**
     * Returns at once if a dialog is already showing. Only a FragmentActivity can host the dialog,
     * because it needs supportFragmentManager, so nothing is shown for other activities.
     */
    private fun showPayDialog(activity: Activity) {
        // 已经展示了，不要重复展示
        if (bindDialog?.dialog?.isShowing == true) return

        if (activity is FragmentActivity) {
            bindDialog = bindDialog(PayDialogConfigurator).also {
                it.show(activity.supportFragmentManager, null)
            }
        }
    }

    override suspend fun aliPay(
        activity: Activity,
        goodsDesc: String,
        amount: Float,
        outTradeNo: String,
        onDialogAction: PayCallbacks.OnDialogAction,
        onResult: PayCallbacks.OnResult
    ) {
        // Returns before resultCallback is assigned, so a missing app is reported straight to
        // onResult.
        val installed = AppInstallUtil.isInstalled(activity, pkg)
        if (!installed) {
            onResult.invoke(false, "请先安装支付宝", "1")
            return
        }
        this.resultCallback = onResult

        // The cast throws ClassCastException if the application does not implement
        // IAhzyParamsProvider.
        val ahzyParamsProvider = activity.application as IAhzyParamsProvider

        // for alipay 专用
        val url = "${PayCentreServer.scheme}://${PayCentreServer.host}:${PayCentreServer.port}/pay-centre/app/huifu-pay/alipay-native"
        val simpleHttpUtilBuilder =
            SimpleHttpUtil.Builder(url, SimpleHttpUtil.SimpleRequestMethod.Post, true)
        // prepare is called before versionCode is read from the provider.
        ahzyParamsProvider.prepare()
        simpleHttpUtilBuilder.put("appId", appId)
        simpleHttpUtilBuilder.put("channel", AuthRepository.channel(activity))
        simpleHttpUtilBuilder.put("versionCode", ahzyParamsProvider.versionCode.toString())
        simpleHttpUtilBuilder.put("deviceNum", DeviceHashUtil.hash(DeviceIdUtil.getDeviceId(activity)))
        // The token goes in with the other parameters. The !! throws if no token is stored, and
        // this happens outside runCatching, so the exception reaches the caller.
        simpleHttpUtilBuilder.put("Authorization", AuthTokenStore.get(activity)?.finalToken()!!)

        // 自己页面参数
        simpleHttpUtilBuilder.putChecked(outTradeNo, "outTradeNo")
        simpleHttpUtilBuilder.putChecked(goodsDesc, "goodsDesc")
        // Formats the amount to two decimals, for example 12.5 becomes "12.50".
        simpleHttpUtilBuilder.putChecked(String.format("%.2f", amount), "transAmt")

        val moshi = KoinJavaComponent.get<Moshi>(Moshi::class.java)
        val huifuPayResponse = kotlin.runCatching {
            val huifuApi = KoinJavaComponent.get<HuifuApi>(HuifuApi::class.java)
            // The builder was made with Post and json true, so neither of the first two branches
            // matches and the params are sent as a JSON body.
            val httpResponse = when {
                simpleHttpUtilBuilder.method == SimpleHttpUtil.SimpleRequestMethod.Get ->
                    huifuApi.get(
                        simpleHttpUtilBuilder.url,
                        simpleHttpUtilBuilder.params.mapValues { it.value.toString() },
                        simpleHttpUtilBuilder.headers
                    )

                !simpleHttpUtilBuilder.json ->
                    huifuApi.postForm(
                        simpleHttpUtilBuilder.url,
                        simpleHttpUtilBuilder.params.mapValues { it.value.toString() },
                        simpleHttpUtilBuilder.headers
                    )

                else ->
                    huifuApi.postBody(
                        simpleHttpUtilBuilder.url,
                        moshi.adapter<Map<String, Any>>()
                            .toJson(simpleHttpUtilBuilder.params)
                            .toRequestBody("application/json".toMediaTypeOrNull()),
                        simpleHttpUtilBuilder.headers
                    )
            }
            val httpCode = httpResponse.code()
            val httpMessage = httpResponse.message()
            if (httpResponse.isSuccessful) {

                // use closes the body after reading. A null body gives a null result, which is
                // thrown as an error.
                httpResponse.body().use { responseBody ->
                    val result = responseBody?.string()
                    if (result != null) {
                        // The !! turns a null parse result into an exception, which runCatching
                        // catches like any other failure.
                        moshi.adapter(AhzyCommonResponse::class.java).fromJson(result)!!
                    } else {
                        throw Throwable("httpCode: $httpCode, httpMessage: $httpMessage, response body is null")
                    }
                }
            } else {
                throw HttpException(httpResponse)
            }
        }

        // Non-2xx responses, a null body, parse errors and connection errors all end here with the
        // same message.
        if (huifuPayResponse.isFailure) {
            // 所有错误均作为一场处理
            resultCallback?.invoke(false, "网络异常，请稍后再试", "1")
        } else {

            val result = huifuPayResponse.getOrNull()
            if (result?.data?.toString()?.contains("http") != true) {
                resultCallback?.invoke(false, "支付异常，请稍后再试", "1")
            } else {
                if (activity is FragmentActivity) {
                    // The observer receives its own holder, which is filled after construction,
                    // together with a shared flag that starts false.
                    val lifecycleObserver = Ref.ObjectRef<LifecycleObserver>()
                    val paySuccessHandled = Ref.BooleanRef()

                    lifecycleObserver.element = PayLifecycleObserver(
                        paySuccessHandled,
                        activity,
                        onDialogAction,
                        onResult,
                        lifecycleObserver
                    )
                    activity.lifecycle.addObserver(lifecycleObserver.element)
                } else {
                    // 不是 FragmentActivity 不监听结果
                    showPayDialog(activity)
                }

                // 唤起支付
                kotlin.runCatching {
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    // The response data is placed in the qrcode parameter without any encoding.
                    val url = "alipays://platformapi/startapp?saId=10000007&qrcode=${huifuPayResponse.getOrThrow().data}"
                    intent.data = Uri.parse(url)
                    activity.startActivity(intent)

                }.onFailure {
                    // When the launch fails, the dialog is dismissed, the failure is reported
                    // once, and the callback is cleared.
                    ErrorLogger.instance.log("aliPay invoke fail: ${it.stackTraceToString()}")
                    bindDialog?.dismissAllowingStateLoss()
                    bindDialog = null
                    resultCallback?.invoke(false, "调起支付失败", "1")
                    resultCallback = null
                }
                // Returning here skips the clearing below, so resultCallback stays set after a
                // launch attempt.
                return
            }
        }
        // 有结果了就清空，用于监听返回
        resultCallback = null
    }
}
