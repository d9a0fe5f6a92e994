/*
 * Splash screen that styles the window and bars, then shows loading progress when a token is
 * stored. goToMain opens MainActivity.
 */
package com.welsalia.freelisteningonwukong.module.splash

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.widget.ProgressBar
import android.widget.TextView
import com.welsalia.base.util.IntentStarter
import com.welsalia.common.common.AuthTokenStore
import com.welsalia.common.module.AhzySplashActivity
import com.welsalia.freelisteningonwukong.R
import com.welsalia.freelisteningonwukong.module.main.MainActivity
import com.lbj.licommon.help.ViewHelper
import helper.ActivityStyleHelper

@SuppressLint("CustomSplashScreen")
class SplashActivity : AhzySplashActivity()
{

    companion object {
        /**
         * DispatchObserver treats this kind as "call the target function directly".
         */
        const val initialFlag = 0
    }

    var progressBar: ProgressBar? = null
    var percentText: TextView? = null

    override fun goToMain() {
        val starter = IntentStarter.from(this)
        // CLEAR_TOP with SINGLE_TOP reuses a MainActivity already on the back stack and removes
        // the activities above it, instead of stacking a new copy.
        starter.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        starter.startActivity(MainActivity::class.java, null)
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityStyleHelper.initWindow(this)
        ActivityStyleHelper.initBars(this)
        // Without a stored token, no progress observer is registered and both views stay null.
        if (AuthTokenStore.hasToken(this)) {
            progressBar = findViewById(R.id.progressBar)
            percentText = findViewById(R.id.percentText)
            // Each loadProgress value must be an Int, so 42 sets the bar to 42 and the label to
            // "42%".
            loadProgress.observeForever(DispatchObserver({ value: Any? ->
                progressBar?.progress = value as Int
                percentText?.text = "${value}%"
            }, initialFlag) )
        }
        ViewHelper.setup(this) {

        }
    }
    override fun getLayoutId(): Int {
        return R.layout.module_kernel_activity_splash
    }
}
