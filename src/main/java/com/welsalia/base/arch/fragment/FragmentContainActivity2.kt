/*
 * Hosts a fragment named by the INTENT_FRAGMENT_NAME extra on the BaseActivity2 base. It builds
 * the fragment once through the fragment manager's factory and exposes it as contentFragment. It
 * applies an optional IT_THEME extra, registers with ActivityStack, and on a fresh start adds the
 * fragment to appRoot.
 */
package com.welsalia.base.arch.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.welsalia.base.arch2.BaseActivity2
import com.welsalia.base.databinding.BaseFragmentContainLayoutBinding
import com.welsalia.base.util.ActivityStack

/**
 * 承载由 Intent 中传入的 Fragment 类名创建的 Fragment
 */
class FragmentContainActivity2:
    BaseActivity2<BaseFragmentContainLayoutBinding>(){


    /**
     * A null title leaves the heading to the base class.
     */
    override val activityTitle: String?
        get() = null

    /**
     * Reading this property builds the fragment on first access and returns the same instance
     * after that.
     */
    override val contentFragment: Fragment?
        get() = fragmentLazy.value

    override fun toString(): String {
        var fragmentName=intent.runCatching {
            getStringExtra("INTENT_FRAGMENT_NAME") ?: throw RuntimeException()
        }.getOrNull()
        return super.toString()+"\n fragmentName: "+fragmentName
    }

    /**
     * Class name lookup and instantiation happen once; a missing extra throws RuntimeException.
     */
    private val fragmentLazy= lazy {
        val factory=this.supportFragmentManager.fragmentFactory
        val classLoader=this.classLoader

        val fragmentName=intent?.getStringExtra("INTENT_FRAGMENT_NAME") ?: throw RuntimeException()

        factory.instantiate(classLoader,fragmentName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate so the inflated views use it.
        if (intent != null && intent.hasExtra("IT_THEME")) {
            setTheme(intent.getIntExtra("IT_THEME", 0))
        }
        super.onCreate(savedInstanceState)

        // Registration passes the hosted fragment's class and the optional INTENT_FRAGMENT_TAG
        // extra, and it builds the fragment now if nothing has yet.
        ActivityStack.add(this,fragmentLazy.value.javaClass,intent?.getStringExtra("INTENT_FRAGMENT_TAG"))
    }

    /**
     * The entry is removed before the base teardown runs.
     */
    override fun onDestroy() {
        ActivityStack.remove(this)
        super.onDestroy()
    }

    @JvmField
    var fragment: Fragment? = null

    /**
     * When saved state exists, the fragment manager already holds the restored fragment, so this
     * does nothing.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            fragment = fragmentLazy.value
            if (fragment != null) {
                val args = fragment!!.arguments
                // Intent extras become the fragment's arguments only when it has none of its own.
                if (intent != null && args == null) {
                    fragment!!.arguments = intent.getExtras()
                }
            }
            // The isAdded check keeps an already attached instance from being committed a second
            // time.
            if (!fragment!!.isAdded) {
                val fm = supportFragmentManager
                val ft = fm.beginTransaction()
                ft.replace(com.welsalia.base.R.id.appRoot, fragment!!)
                ft.commit()
            }
        }
    }
}
