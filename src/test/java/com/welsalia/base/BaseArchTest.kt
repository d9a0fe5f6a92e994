/*
 * Robolectric tests for the base activity, fragment and view-model layers, driven through
 * Robolectric activity controllers. View models post page states and start work on other threads.
 * So each check after such a step first runs the main looper with idle, and sleeps briefly when
 * the work runs on a background dispatcher. The host helper writes the fragment's class name into
 * the extra the container activities read, so each test can open any fragment screen in one line.
 */
package com.welsalia.base

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.welsalia.base.arch.BaseActivity
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.base.arch.PageState
import com.welsalia.base.arch.PageStateType
import com.welsalia.base.arch.fragment.FragmentContainActivity
import com.welsalia.base.arch.fragment.FragmentContainActivity2
import com.welsalia.base.util.ActivityStack
import com.welsalia.common.module.mine.collectuserinfolist.CollectedUserInfoListFragment
import com.welsalia.common.module.mine.contactus.ContactUsFragment
import com.welsalia.common.module.mine.shortcut.AhzyShortcutUninstallActivity
import com.welsalia.common.data.bean.User
import com.welsalia.freelisteningonwukong.App
import com.welsalia.freelisteningonwukong.module.main.MainActivity
import com.welsalia.freelisteningonwukong.module.main.MainViewModel
import com.welsalia.freelisteningonwukong.module.mine.MineFragment
import com.welsalia.freelisteningonwukong.module.subscriber.bookshelf.BookshelfFragment
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Runs every main-looper task due within the given number of seconds, one by default. Values
 * posted from other threads and delayed runnables have therefore run before the next assertion.
 */
fun idle(seconds: Long = 1) = ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS)

/**
 * Takes cls through its full create, start and resume setup, using an intent that names the
 * fragment class plus any extras the caller adds. It then idles so work posted during the
 * fragment's first layout has run.
 */
fun <A : FragmentActivity> host(cls: Class<A>, fragment: Class<*>, extras: Intent.() -> Unit = {}): A =
    Robolectric.buildActivity(cls, Intent(ApplicationProvider.getApplicationContext(), cls)
        .putExtra("INTENT_FRAGMENT_NAME", fragment.name).apply(extras)).setup().get().also { idle() }

@RunWith(RobolectricTestRunner::class)
class BaseArchTest {

    @Test
    fun containerHostsTheNamedFragmentWithTheExtrasAndTracksItself() {
        val controller = Robolectric.buildActivity(FragmentContainActivity::class.java, Intent(ApplicationProvider.getApplicationContext(), FragmentContainActivity::class.java)
            .putExtra("INTENT_FRAGMENT_NAME", BookshelfFragment::class.java.name).putExtra("INTENT_FRAGMENT_TAG", "shelf").putExtra("k", "v")).setup()
        val activity = controller.get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.appRoot)!!
        assertTrue(fragment is BookshelfFragment)
        assertEquals("v", fragment.requireArguments().getString("k"))
        // The container is expected to register itself in ActivityStack together with the hosted
        // fragment's class and the tag extra.
        assertTrue(ActivityStack.entries.any { it.activity === activity && it.fragmentClass == BookshelfFragment::class.java && it.tag == "shelf" })
        controller.recreate()
        // After recreate the fragment is restored from saved state, and exactly one
        // BookshelfFragment must exist, so the container must not add a second one.
        assertEquals(1, controller.get().supportFragmentManager.fragments.count { it is BookshelfFragment })
        controller.destroy()
        // Destroying the activity must remove its ActivityStack entry.
        assertFalse(ActivityStack.entries.any { it.activity === activity })
    }

    @Test(expected = RuntimeException::class)
    fun containerWithoutAFragmentNameFails() {
        // No fragment-name extra is given, and setup is expected to throw a RuntimeException.
        Robolectric.buildActivity(FragmentContainActivity2::class.java).setup()
    }

    @Test
    fun pageStatesReachTheFragmentsStateViewFromAnyThread() {
        val fragment = host(FragmentContainActivity::class.java, BookshelfFragment::class.java)
            .supportFragmentManager.findFragmentById(R.id.appRoot) as BookshelfFragment
        val vm = fragment.getViewModel()
        vm.showLoading("加载中")
        // The view model's state reaches the view through a post, so nothing is visible until the
        // looper runs.
        idle()
        assertEquals(View.VISIBLE, fragment.mStateView.overlay!!.visibility)
        assertEquals("加载中", fragment.mStateView.message.text)
        vm.showContent()
        idle()
        // showContent maps to NORMAL, which detaches the cover and clears the overlay field.
        assertNull(fragment.mStateView.overlay)
        // Calling from a worker thread and joining it before idling shows that a state set off the
        // main thread still reaches the view.
        Thread { vm.showLoading("后台") }.apply { start(); join() }
        idle()
        assertEquals("后台", fragment.mStateView.message.text)
        vm.getPageStateLiveData().value = PageState(PageStateType.ERROR, "x")
        idle()
        assertNull(fragment.mStateView.overlay)
    }

    @Test
    fun launchIoRunsOffTheMainThreadAndLaunchWithPageStateReportsItsEnd() {
        val vm = ViewModelProvider.AndroidViewModelFactory(ApplicationProvider.getApplicationContext<App>()).create(MainViewModel::class.java)
        val states = mutableListOf<PageStateType>()
        vm.getPageStateLiveData().observeForever { states += it.type }
        var onMain: Boolean? = null
        // The flag stays null until the block runs; false proves it ran on a thread other than the
        // main looper's.
        BaseViewModel.launchIo(vm) { onMain = Looper.myLooper() == Looper.getMainLooper() }
        BaseViewModel.launchWithPageState(vm) { }
        idle()
        // The looper is idled, the thread sleeps so the background dispatcher can finish, and the
        // looper is idled again to deliver the states that work posts back.
        Thread.sleep(300)
        idle()
        assertEquals(false, onMain)
        // A block that returns normally yields exactly LOADING followed by NORMAL, with no extra
        // states.
        assertEquals(listOf(PageStateType.LOADING, PageStateType.NORMAL), states)
        BaseViewModel.launchWithPageState(vm) { error("boom") }
        idle(); Thread.sleep(300); idle()
        // A block that throws ends in ERROR instead of NORMAL.
        assertEquals(PageStateType.ERROR, states.last())
    }

    @Test
    fun finishWithoutAnimArgumentReachesTheHost() {
        val activity = host(FragmentContainActivity::class.java, BookshelfFragment::class.java) { putExtra("finish_without_anim", true) }
        // The finish_without_anim extra is expected to set finishWithoutAnim on the hosting
        // activity, and a plain launch leaves it false.
        assertTrue((activity as BaseActivity<*>).finishWithoutAnim)
        val plain = host(FragmentContainActivity::class.java, BookshelfFragment::class.java)
        assertFalse(plain.finishWithoutAnim)
    }

    @Test
    fun mainViewModelIsRegisteredOnceGetsTheLoginEventAndIsUnregisteredWhenCleared() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        main.select(3)
        idle()
        // Selecting page 3 a second time must not register the view model with EventBus again.
        main.select(3)
        idle()
        val vm = ViewModelProvider(main)[MainViewModel::class.java]
        assertTrue(EventBus.getDefault().isRegistered(vm))
        EventBus.getDefault().post(User(7, "小明"))
        idle()
        // Posting a User on the default bus must update the name shown by the MineFragment at page
        // 3.
        assertEquals("小明", (main.pages[3] as MineFragment).binding.userName.text)
        // Clearing the activity's store clears the view model, which must unregister it from the
        // bus.
        main.viewModelStore.clear()
        assertFalse(EventBus.getDefault().isRegistered(vm))
    }

    @Test
    fun arch2ActivityNestsUnderItsTitledHeadBarIsPortraitAndGoesBack() {
        val activity = Robolectric.buildActivity(AhzyShortcutUninstallActivity::class.java).setup().get()
        assertEquals("卸载", activity.headBar!!.titleView.text)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.requestedOrientation)
        // The screen's own binding root must be nested inside flContainer of the activity's frame
        // binding, below the head bar.
        assertTrue(activity.mViewBinding.root.parent === activity.activityViewBinding.flContainer)
        // The head bar's back view must finish the activity.
        activity.headBar!!.backView.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun arch2FragmentHasItsHeadBarViewModelAndRetry() {
        val activity = host(FragmentContainActivity2::class.java, ContactUsFragment::class.java) { putExtra("finish_without_anim", true) }
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.appRoot) as ContactUsFragment
        assertEquals("联系我们", fragment.headBar!!.titleView.text)
        assertTrue(activity.finishWithoutAnim)
        val vm = fragment.viewModel
        // resetPageState is called from a worker thread, and the NORMAL value is checked only
        // after the looper has run.
        Thread { vm.resetPageState() }.apply { start(); join() }
        idle()
        assertEquals(PageStateType.NORMAL, vm.pageStateLiveData.value!!.type)
        vm.pageStateLiveData.value = PageState(PageStateType.ERROR, "失败")
        // Setting ERROR directly on the main thread must show the retry button at once, with no
        // idle needed.
        assertEquals(View.VISIBLE, fragment.stateView.retry.visibility)
        vm.email = "changed"
        // The field is overwritten first, so seeing the default value restored after the click
        // proves the retry listener reloaded the data.
        fragment.stateView.retry.performClick()
        idle(); Thread.sleep(300); idle()
        assertEquals("kefu@wukongtingshu.com", vm.email)
        activity.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        // Detaching destroys the fragment's view, which must remove every observer of the
        // page-state data.
        assertFalse(vm.pageStateLiveData.hasObservers())
        activity.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
        vm.pageStateLiveData.value = PageState(PageStateType.ERROR, "失败")
        // After re-attaching, a new observer must again drive the state view, so ERROR shows retry
        // once more.
        assertEquals(View.VISIBLE, fragment.stateView.retry.visibility)
        fragment.headBar!!.backView.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun foregroundTrackerSeesTheAppGoToTheBackgroundOnlyAfterHalfASecond() {
        val tracker = ApplicationProvider.getApplicationContext<App>().foregroundTracker
        val controller = Robolectric.buildActivity(AhzyShortcutUninstallActivity::class.java).setup()
        // One resumed activity makes the foreground count 1.
        assertEquals(1, tracker.foregroundCount)
        controller.pause()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        // A resume 100 ms after pause comes before the delay named by the test, so the app is
        // never counted as having left the foreground. The count stays 1 and lastBackgroundTime
        // stays 0.
        controller.resume()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(1, tracker.foregroundCount)
        assertEquals(0L, tracker.lastBackgroundTime)
        controller.pause()
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        // Waiting 600 ms after pause passes that delay, so a background time is recorded, and the
        // next resume raises the count to 2.
        assertNotEquals(0L, tracker.lastBackgroundTime)
        controller.resume()
        assertEquals(2, tracker.foregroundCount)
    }

    @Test
    fun backAndRetryRoutesOfTheProgramScreens() {
        val log = Robolectric.buildActivity(com.welsalia.common.module.mine.httplog.HttpLogActivity::class.java).setup().get()
        // Each of these screens uses the top bar's standard left back item, and clicking it must
        // finish its activity.
        log.topBar!!.findViewById<View>(com.qmuiteam.qmui.R.id.qmui_topbar_item_left_back).performClick()
        assertTrue(log.isFinishing)
        val web = host(FragmentContainActivity::class.java, com.welsalia.common.module.web.WebPageFragment::class.java) { putExtra("url", "about:blank") }
        (web.supportFragmentManager.findFragmentById(R.id.appRoot) as com.welsalia.common.module.web.WebPageFragment)
            .topBar!!.findViewById<View>(com.qmuiteam.qmui.R.id.qmui_topbar_item_left_back).performClick()
        assertTrue(web.isFinishing)
        val detail = host(FragmentContainActivity::class.java, com.welsalia.freelisteningonwukong.module.home.DetailFragment::class.java)
        (detail.supportFragmentManager.findFragmentById(R.id.appRoot) as com.welsalia.freelisteningonwukong.module.home.DetailFragment)
            .topBar!!.findViewById<View>(com.qmuiteam.qmui.R.id.qmui_topbar_item_left_back).performClick()
        assertTrue(detail.isFinishing)
        val uninstall = Robolectric.buildActivity(AhzyShortcutUninstallActivity::class.java).setup().get()
        uninstall.stateView.handle(PageState(PageStateType.ERROR))
        // A retry click on the error cover of the uninstall screen must run without throwing.
        uninstall.stateView.retry.performClick()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.select(3)
        idle()
        val vm = ViewModelProvider(main)[MainViewModel::class.java]
        // An account, a saved token pair, a matching server-side token stamped with the current
        // time and an Authorization header are seeded. Together they let the request started by
        // the click resolve user 99.
        server.LocalServer.accounts["dev:x"] = server.LocalServer.Account(99, "刷新用户", "")
        com.welsalia.common.common.AuthTokenStore.save(main, com.welsalia.common.data.bean.AuthTokenInfo("t99", "r99"))
        server.LocalServer.tokens["t99"] = server.LocalServer.Token(99, System.currentTimeMillis())
        header.HeaderStore.headers()["Authorization"] = "Bearer t99"
        (main.pages[3] as MineFragment).binding.userName.performClick()
        // The refresh finishes asynchronously, so the test waits until the view model's user
        // carries the new nickname.
        com.welsalia.freelisteningonwukong.waitFor { vm.user.value?.nickname == "刷新用户" }
    }

    @Test
    fun backOnAnAhzyFragmentTopBarLeaves() {
        val activity = host(FragmentContainActivity::class.java, CollectedUserInfoListFragment::class.java)
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.appRoot) as CollectedUserInfoListFragment
        fragment.topBar!!.findViewById<View>(com.qmuiteam.qmui.R.id.qmui_topbar_item_left_back).performClick()
        assertTrue(activity.isFinishing)
        // Back must only finish the screen, so no other activity may have been started.
        assertTrue(shadowOf(activity).nextStartedActivity == null)
    }
}
