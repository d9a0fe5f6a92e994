/*
 * Base splash screen: subclasses provide the layout and the move to the next screen, and onCreate
 * runs a timed progress loop before handing over.
 */
package com.welsalia.common.module

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Shows the splash while loading runs (loadProgress 0..100), then goes to the main screen. */
abstract class AhzySplashActivity : AppCompatActivity() {
    val loadProgress = MutableLiveData<Int>()

    abstract fun getLayoutId(): Int

    abstract fun goToMain()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        lifecycleScope.launch {
            // Progress goes 0, 20, 40, 60, 80, 100, each held for 100 ms, so the hand-off comes
            // after about 600 ms. The loop runs in lifecycleScope and stops if the activity is
            // destroyed first.
            for (progress in 0..100 step 20) {
                loadProgress.value = progress
                delay(100)
            }
            goToMain()
            finish()
        }
    }
}
