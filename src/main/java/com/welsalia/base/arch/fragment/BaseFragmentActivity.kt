/*
 * Hosts a single fragment in the appRoot container of an activity whose layout comes through view
 * binding. On a fresh start it asks the subclass for the fragment, hands it the intent extras if
 * it has no arguments, and commits it.
 */
package com.welsalia.base.arch.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.welsalia.base.R
import com.welsalia.base.arch.BaseActivity

abstract class BaseFragmentActivity<T:ViewBinding>: BaseActivity<T>() {

    @JvmField
    var fragment: Fragment? = null

    /**
     * Subclasses supply the hosted fragment; it is requested only on a fresh start.
     */
    abstract fun createFragment(): Fragment?

    override fun isSwipeBackEnabled(): Boolean =false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // On recreation the fragment manager restores the fragment it already holds, so nothing is
        // added again.
        if (savedInstanceState == null) {
            fragment = createFragment()
            if (fragment != null) {
                val args = fragment!!.arguments
                // Arguments the fragment already carries are kept, not replaced by the extras.
                if (intent != null && args == null) {
                    fragment!!.arguments = intent.getExtras()
                }
            }
            if (!fragment!!.isAdded) {
                val fm = supportFragmentManager
                val ft = fm.beginTransaction()
                ft.replace(R.id.appRoot, fragment!!)
                ft.commit()
            }
        }
    }

}
