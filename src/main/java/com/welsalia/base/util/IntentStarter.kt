package com.welsalia.base.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.welsalia.base.arch.fragment.FragmentContainActivity
import com.welsalia.base.arch.fragment.FragmentContainActivity2
import com.welsalia.base.arch2.BaseFragment2

/** Starts an activity, or a fragment inside a container activity, with the extras put here. */
class IntentStarter private constructor(private val context: Context) {
    var flags = 0
    val extras = Bundle()

    fun put(key: String, value: Any?) {
        extras.putAll(bundleOf(key to value))
    }

    fun startActivity(cls: Class<out Activity>, extras: Bundle?) {
        val intent = Intent(context, cls).addFlags(flags).putExtras(this.extras)
        extras?.let { intent.putExtras(it) }
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    object Factory {
        fun from(fragment: Fragment) = IntentStarter(fragment.requireActivity())
    }

    companion object {
        fun from(activity: Activity) = IntentStarter(activity)

        /** A BaseFragment2 opens in FragmentContainActivity2, any other fragment in FragmentContainActivity. */
        fun start(starter: IntentStarter, fragmentClass: Class<out Fragment>) {
            starter.put("INTENT_FRAGMENT_NAME", fragmentClass.name)
            val container = if (BaseFragment2::class.java.isAssignableFrom(fragmentClass)) FragmentContainActivity2::class.java
            else FragmentContainActivity::class.java
            starter.startActivity(container, null)
        }
    }
}
