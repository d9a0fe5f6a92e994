/*
 * MainActivity hosts four tab fragments in one container and switches tabs by hiding every added
 * page, then showing or adding the chosen one. MainViewModel is shared by the tabs and holds the
 * home list and the current user. It fills the user from the account API when initialized and from
 * login events on the event bus.
 */
package com.welsalia.freelisteningonwukong.module.main

import android.app.Application
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.welsalia.base.arch.BaseActivity
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.base.arch.BaseViewModel.Companion.launchIo
import com.welsalia.common.AuthRepository
import com.welsalia.common.data.bean.User
import com.welsalia.freelisteningonwukong.R
import com.welsalia.freelisteningonwukong.data.bean.Novel
import com.welsalia.freelisteningonwukong.databinding.ActivityMainBinding
import com.welsalia.freelisteningonwukong.module.bookcity.BookCityFragment
import com.welsalia.freelisteningonwukong.module.home.HomeFragment
import com.welsalia.freelisteningonwukong.module.mine.MineFragment
import com.welsalia.freelisteningonwukong.module.subscriber.SubscriberFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** The app's tabs: home, book city, subscriber and mine. */
class MainActivity : BaseActivity<ActivityMainBinding>() {
    /**
     * Created lazily once per activity instance; the index order matches the tab views listed in
     * onActivityCreated and select, so index 2 is the subscriber tab.
     */
    val pages: List<Fragment> by lazy { listOf(HomeFragment(), BookCityFragment(), SubscriberFragment(), MineFragment()) }
    var selected = 0

    override fun getFragment(): Fragment = pages[selected]

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        listOf(binding.tabHome, binding.tabBookCity, binding.tabSubscriber, binding.tabMine).forEachIndexed { i, tab ->
            tab.setOnClickListener { select(i) }
        }
        // On a restore the fragment manager already holds the added pages, so the first tab is
        // selected only on a fresh start.
        if (savedInstanceState == null) select(0)
    }

    fun select(index: Int) {
        selected = index
        listOf(binding.tabHome, binding.tabBookCity, binding.tabSubscriber, binding.tabMine).forEachIndexed { i, tab -> tab.isSelected = i == index }
        val transaction = supportFragmentManager.beginTransaction()
        // Hiding every added page first leaves at most one visible; a page is added on its first
        // selection and only shown afterwards, so its state is kept between switches.
        pages.filter { it.isAdded }.forEach { transaction.hide(it) }
        if (pages[index].isAdded) transaction.show(pages[index]) else transaction.add(R.id.container, pages[index])
        // commitNow applies the change before returning, so the next select sees isAdded already
        // updated.
        transaction.commitNow()
    }
}

/** Shared by the main tabs: the home list and the logged-in user, who arrives on the event bus. */
class MainViewModel(app: Application) : BaseViewModel(app) {
    val homeNovels = MutableLiveData<List<Novel>>()
    val user = MutableLiveData<User?>()

    /** Reloads the user from the account API (the mine page's user name, tapped). */
    override fun onInitialize() {
        // postValue because the fetch runs off the main thread; a null result from fetchUser
        // leaves the current user untouched.
        launchIo(this) { AuthRepository.fetchUser(AuthRepository.currentLoginType().name)?.let { user.postValue(it) } }
    }

    /**
     * MAIN thread mode is why the value can be set directly instead of posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogin(user: User) {
        this.user.value = user
    }
}
