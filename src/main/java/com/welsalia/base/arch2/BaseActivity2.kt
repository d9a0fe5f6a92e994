/*
 * Builds an activity's screen from its view binding, optionally wraps it in a shared header
 * layout, and routes back presses to a content fragment. onCreate does these steps in order: push
 * tracking, super.onCreate, registering in ActivityStack (except for FragmentContainActivity2),
 * reading the "finish_without_anim" extra, then initView. It then locks portrait orientation and
 * calls the subclass hook onActivityCreated. initView reads activityTitle once, and only a
 * non-null title creates the header, activityViewBinding and the back listener.
 */
package com.welsalia.base.arch2

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import cn.thinkingdata.analytics.aop.push.TAPushTrackHelper
import com.welsalia.base.arch.BaseFragment
import com.welsalia.base.arch.fragment.FragmentContainActivity2
import com.welsalia.base.databinding.FragmentBase2Binding
import com.welsalia.base.util.ActivityStack
import com.welsalia.base.util.ViewBindingUtils
import com.welsalia.base.widget.HeadBar
import logging.ErrorLogger

abstract class BaseActivity2<VB : ViewBinding> : AppCompatActivity() {
    /**
     * Set in initView, so reading it before onCreate reaches initView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mViewBinding: VB
    /**
     * Initialized only when activityTitle is non-null; with a null title, reading it throws.
     */
    lateinit var activityViewBinding: FragmentBase2Binding
    /**
     * Stays null when activityTitle is null, so the calls that use it through ?. do nothing.
     */
    var headBar: HeadBar? = null
    /**
     * When true, finish drops the exit transition; onCreate can switch it on from the intent extra
     * but never off.
     */
    var finishWithoutAnim = false

    open fun initView() {
        // 源布局
        val originViewBind = ViewBindingUtils.viewBinding<VB>(layoutInflater, this)
        mViewBinding = originViewBind

        // 设置父 View
        var contentView = originViewBind.root
        val title = activityTitle
        if (title != null) {
            val activityViewBinding = FragmentBase2Binding.inflate(layoutInflater)
            this.activityViewBinding = activityViewBinding
            headBar = activityViewBinding.headBar
            // Clears the container first, so the subclass root is its only child.
            activityViewBinding.flContainer.removeAllViews()
            activityViewBinding.flContainer.addView(contentView)
            contentView = activityViewBinding.root

            headBar?.setTitle { text = title }

            // Runs only inside the title branch, so an activity without a header gets no back
            // listener.
            initBackListener()
        }

        setContentView(contentView)
    }

    open fun initBackListener() {
        // Type 0 makes the header back button call this activity's onBackPressed, the same path as
        // the system back key.
        headBar?.setOnBackClickListener(ClickDispatcher(this, 0))
    }

    @SuppressLint("ClickableViewAccessibility")
    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        TAPushTrackHelper.onCreateIntent(this)
        super.onCreate(savedInstanceState)
        // 加入 Activity 栈
        if (this !is FragmentContainActivity2) {
            ActivityStack.push(this, null)
        }
        val finishWithoutAnimExtra = intent.getBooleanExtra("finish_without_anim", false)
        // The extra can only raise the flag, so a subclass that already set true keeps it.
        if (!finishWithoutAnim && finishWithoutAnimExtra) {
            finishWithoutAnim = true
        }
        // Runs before orientation and onActivityCreated, so the subclass hook sees mViewBinding
        // and headBar already set.
        initView()
        // 界面方向
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        onActivityCreated(savedInstanceState)
    }

    abstract fun onActivityCreated(savedInstanceState: Bundle?)

    final override fun finish() {
        super.finish()
        // The transition override comes after super.finish and only applies when finishWithoutAnim
        // was set.
        if (finishWithoutAnim) {
            // 跳过 activity 自身的动画
            overridePendingTransition(0, 0)
        }
    }

    override fun onPause() {
        super.onPause()
    }

    final override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // 移出 Activity 栈
        if (this !is FragmentContainActivity2) {
            ActivityStack.remove(this)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    final override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        TAPushTrackHelper.onNewIntent(this, intent)
    }

    /**
     * Defaults to null, and then onBackPressed always takes the default path.
     */
    open val contentFragment: Fragment? = null

    abstract val activityTitle: String?

    final override fun onBackPressed() {
        val content = contentFragment
        // The press is consumed only when the fragment is a BaseFragment and its onBackPressed
        // returns true; otherwise the activity handles it normally.
        if (content is BaseFragment<*> && content.onBackPressed()) {
            ErrorLogger.instance.log("")
        } else {
            super.onBackPressed()
        }
    }

}
