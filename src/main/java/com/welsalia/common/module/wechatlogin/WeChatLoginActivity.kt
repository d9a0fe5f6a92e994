package com.welsalia.common.module.wechatlogin

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.base.databinding.BaseFragmentContainLayoutBinding
import com.welsalia.common.AuthRepository
import com.welsalia.common.module.base.AhzyActivity
import com.welsalia.common.module.base.AhzyViewModel
import com.welsalia.common.net.AhzyApi
import com.welsalia.common.wechatlogin.WeChatSignIn
import com.welsalia.common.weChatLoginFlow
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent

/**
 * Signs in with WeChat and binds that account to the current user; success posts the user on the
 * event bus and closes the screen; a failure shows its code and message with a retry.
 */
class WeChatLoginActivity : AhzyActivity<BaseFragmentContainLayoutBinding, AhzyViewModel>() {
    private val loginViewModel: AhzyViewModel by viewModel()
    lateinit var status: TextView

    override fun getViewModel() = loginViewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        topBar?.setTitle("微信登录")
        status = TextView(this).also { binding.appRoot.addView(it) }
        loginViewModel.initializer = ::login
        loginViewModel.onInitialize()
    }

    fun login() {
        BaseViewModel.launchWithPageState(loginViewModel) {
            val app = application
            AuthRepository.ensureUser(app)
            val (token, info) = WeChatSignIn.authorize(app)
            var failure: String? = null
            weChatLoginFlow(token, app, info, null, { success, user, code, message ->
                if (success) {
                    runOnUiThread {
                        status.text = "登录成功：${user?.nickname}"
                        EventBus.getDefault().post(user)
                        finish()
                    }
                } else {
                    failure = "$code $message"
                }
            }, KoinJavaComponent.get(AhzyApi::class.java))
            // The task shows a failure as its error state, whose retry logs in again.
            failure?.let { throw IllegalStateException(it) }
        }
    }

    object ActivityLauncher {
        fun launch(context: Context) {
            context.startActivity(Intent(context, WeChatLoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
