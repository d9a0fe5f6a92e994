/*
 * Walks the real launch path under Robolectric. SplashActivity is built from the package's
 * launcher intent, and fake time is advanced so its delayed hand-off can fire. The intent it
 * starts is then used to build MainActivity. Every visible, non-empty text in the main window is
 * gathered by a recursive walk and printed. The test passes only if 首页 and 我的 are present, along
 * with some text ending in 著.
 */
package com.welsalia.freelisteningonwukong

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.welsalia.freelisteningonwukong.module.main.MainActivity
import com.welsalia.freelisteningonwukong.module.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The start: the launcher intent opens the splash, which goes on to the main screen. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun launcherOpensSplashThenMainScreen() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // The !! fails the test at once if the manifest declares no launcher activity for this
        // package.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        // Runs work posted to the main looper within two seconds of fake time; a hand-off delayed
        // longer would leave nextStartedActivity null.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // The flags are compared exactly, so any extra flag on the intent fails here.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP, next.flags)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val texts = mutableListOf<String>()
        fun collect(v: View) {
            // Returning before the recursion means text inside a hidden or gone parent is never
            // collected.
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotEmpty()) texts += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(main.window.decorView)
        println("Screen: ${main.javaClass.simpleName}\n" + texts.joinToString("\n") { "  $it" })
        assertTrue("首页" in texts && "我的" in texts && texts.any { it.endsWith("著") })
    }
}
