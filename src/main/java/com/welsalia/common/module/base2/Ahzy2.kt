/*
 * Base screens for the second architecture. The fragment passes its title to the head bar. Both
 * bases put a click listener on the head bar's back icon, with the fragment using code 1 and the
 * activity code 0.
 */
package com.welsalia.common.module.base2

import androidx.viewbinding.ViewBinding
import com.welsalia.base.arch2.BaseVMActivity2
import com.welsalia.base.arch2.BaseVMFragment2
import com.welsalia.base.arch2.BaseViewModel2
import com.welsalia.base.arch2.ClickDispatcher

/** A titled common-module screen whose head-bar back closes it. */
abstract class AhzyFragment2<VB : ViewBinding, VM : BaseViewModel2> : BaseVMFragment2<VB, VM>() {
    abstract val title: String

    override val fragmentTitle: String?
        get() = title

    override fun initBackListener() {
        // headBar may be null, and then no listener is set.
        headBar?.setOnBackClickListener(ClickDispatcher(this, 1))
    }
}

abstract class AhzyActivity2<VB : ViewBinding, VM : BaseViewModel2> : BaseVMActivity2<VB, VM>() {
    override fun initBackListener() {
        headBar?.setOnBackClickListener(app.ui.listener.ViewClickListener(this, 0))
    }
}
