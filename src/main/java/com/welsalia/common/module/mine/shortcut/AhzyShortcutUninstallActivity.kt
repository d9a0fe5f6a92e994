/*
 * Builds its body in code inside the shared container layout: a vertical column holding a message
 * and a keep-using button. The button's click goes to a listener created with this activity and
 * code 1. The view model has nothing to load.
 */
package com.welsalia.common.module.mine.shortcut

import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.welsalia.base.arch.ReaderClickListener
import com.welsalia.base.arch2.BaseViewModel2
import com.welsalia.base.databinding.BaseFragmentContainLayoutBinding
import com.welsalia.common.module.base2.AhzyActivity2

/** Opened from the launcher's "uninstall" shortcut: asks the user to stay, and goes back. */
class AhzyShortcutUninstallActivity : AhzyActivity2<BaseFragmentContainLayoutBinding, AhzyShortcutUninstallActivity.Model>() {
    override val activityTitle: String
        get() = "卸载"

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // The column is added to the container's appRoot, so mViewBinding has to be inflated
        // before onActivityCreated runs.
        mViewBinding.appRoot.addView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(this@AhzyShortcutUninstallActivity).apply { text = "还有好多好书没听完，真的要卸载吗？" })
            addView(Button(this@AhzyShortcutUninstallActivity).apply {
                text = "继续使用"
                setOnClickListener(ReaderClickListener(this@AhzyShortcutUninstallActivity, 1))
            })
        })
    }

    /** The screen loads nothing. */
    class Model : BaseViewModel2() {
        override fun loadData() {}
    }
}
