/*
 * Shows a fragment whose class name arrives in the INTENT_FRAGMENT_NAME extra, built once through
 * the fragment manager's factory. An optional IT_THEME extra is applied before the base onCreate.
 * The activity is registered in ActivityStack with the fragment class and an optional tag, and
 * removed on destroy.
 */
package com.welsalia.base.arch.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.welsalia.base.databinding.BaseFragmentContainLayoutBinding
import com.welsalia.base.util.ActivityStack

/**
 * 承载由 Intent 中传入的 Fragment 类名创建的 Fragment
 */
class FragmentContainActivity:
    BaseFragmentActivity<BaseFragmentContainLayoutBinding>(){

    override fun getFragment(): Fragment? {
        return createFragment();
    }

    override fun toString(): String {
        // A missing intent or name is caught here, so the text shows null rather than throwing.
        var fragmentName=intent.runCatching {
            getStringExtra("INTENT_FRAGMENT_NAME") ?: throw RuntimeException()
        }.getOrNull()
        return super.toString()+"\n fragmentName: "+fragmentName
    }

    /**
     * The lazy value makes every caller share one fragment instance; a missing name throws
     * RuntimeException.
     */
    private val fragmentLazy= lazy {
        val factory=this.supportFragmentManager.fragmentFactory
        val classLoader=this.classLoader

        val fragmentName=intent?.getStringExtra("INTENT_FRAGMENT_NAME") ?: throw RuntimeException()

        factory.instantiate(classLoader,fragmentName)
    }

    override fun createFragment(): Fragment {
        return fragmentLazy.value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so it takes effect before the layout inflates.
        if (intent != null && intent.hasExtra("IT_THEME")) {
            setTheme(intent.getIntExtra("IT_THEME", 0))
        }
        super.onCreate(savedInstanceState)

        // Calling createFragment here builds the fragment during onCreate, so a missing name fails
        // at this point.
        ActivityStack.add(this,createFragment().javaClass,intent?.getStringExtra("INTENT_FRAGMENT_TAG"))
    }

    override fun onDestroy() {
        ActivityStack.remove(this)
        super.onDestroy()
    }
}
