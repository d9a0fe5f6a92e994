package com.welsalia.base.util

import android.app.Activity

/** The open activities, each with the fragment class and tag it hosts, if any. */
object ActivityStack {
    class Entry(val activity: Activity, val fragmentClass: Class<*>?, val tag: String?)

    val entries = mutableListOf<Entry>()

    fun push(activity: Activity, tag: String?) = add(activity, null, tag)

    fun add(activity: Activity, fragmentClass: Class<*>?, tag: String?) {
        entries += Entry(activity, fragmentClass, tag)
    }

    fun remove(activity: Activity) {
        entries.removeAll { it.activity === activity }
    }
}
