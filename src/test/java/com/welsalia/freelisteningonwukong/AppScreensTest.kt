/*
 * Robolectric tests of the app's main screens: splash, tab switching, book city, home, detail,
 * subscriber, bookshelf, search, and the generated data-binding mapper. `MainActivity` is built
 * through `mainController` or `main` with a tab already selected, and `next` follows the intent an
 * activity started into a `FragmentContainActivity`. `content` and `items` read the hosted
 * fragment and an adapter's current list. Subscriptions go through the novel DAO in `MyDatabase`,
 * which the tests read back after taps. `waitFor` at the end polls with `idle` for work that
 * finishes later.
 */
package com.welsalia.freelisteningonwukong

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.welsalia.base.R as BaseR
import com.welsalia.base.arch.fragment.FragmentContainActivity
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.host
import com.welsalia.base.idle
import com.welsalia.common.common.AuthTokenStore
import com.welsalia.common.data.bean.AuthTokenInfo
import com.welsalia.common.widget.ClosableView
import com.welsalia.freelisteningonwukong.data.bean.Novel
import com.welsalia.freelisteningonwukong.data.bean.NovelWrap
import com.welsalia.freelisteningonwukong.data.dao.MyDatabase
import com.welsalia.freelisteningonwukong.databinding.FragmentHomeBindingImpl
import com.welsalia.freelisteningonwukong.module.bookcity.BookCityFragment
import com.welsalia.freelisteningonwukong.module.home.DetailFragment
import com.welsalia.freelisteningonwukong.module.home.HomeFragment
import com.welsalia.freelisteningonwukong.module.main.MainActivity
import com.welsalia.freelisteningonwukong.module.search.SearchFragment
import com.welsalia.freelisteningonwukong.module.splash.SplashActivity
import com.welsalia.freelisteningonwukong.module.subscriber.SubscriberFragment
import com.welsalia.freelisteningonwukong.module.subscriber.bookshelf.BookshelfFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppScreensTest {
    private val app = ApplicationProvider.getApplicationContext<App>()
    /**
     * The DAO is fetched again on every access instead of being held in a field.
     */
    private val dao get() = MyDatabase.Companion.getInstance(app).novelDao()

    /**
     * Returns the controller rather than the activity so tests can pause and resume `MainActivity`
     * around the screens it opens.
     */
    private fun mainController(tab: Int) = Robolectric.buildActivity(MainActivity::class.java).setup().also { it.get().select(tab); idle() }

    private fun main(tab: Int) = mainController(tab).get()

    private fun items(rv: RecyclerView) = (rv.adapter as CommonAdapter<*>).currentList

    /** Opens the activity the given one started, as the system would. */
    private fun next(from: android.app.Activity): FragmentContainActivity {
        // Reads the intent recorded by Robolectric's shadow for the last `startActivity` call from
        // the given activity.
        val intent = shadowOf(from).nextStartedActivity
        return Robolectric.buildActivity(FragmentContainActivity::class.java, intent).setup().get().also { idle() }
    }

    /**
     * Unchecked cast of the fragment in `appRoot`; naming the wrong type fails only where the
     * result is used as that type.
     */
    private fun <T> FragmentContainActivity.content() = supportFragmentManager.findFragmentById(BaseR.id.appRoot) as T

    @Test
    fun splashWiresItsProgressOnlyWithAStoredToken() {
        // With no stored token the splash leaves its progress bar null.
        val without = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertNull(without.progressBar)
        AuthTokenStore.save(app, AuthTokenInfo("a", "r"))
        val with = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // With a token stored, setting `loadProgress` to 40 must reach both the bar and the "40%"
        // label.
        with.loadProgress.value = 40
        assertEquals(40, with.progressBar!!.progress)
        assertEquals("40%", with.percentText!!.text)
    }

    @Test
    fun mainTabsSwitch() {
        val main = main(1)
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.container) is BookCityFragment)
        assertTrue(main.binding.tabBookCity.isSelected && !main.binding.tabHome.isSelected)
        main.binding.tabSubscriber.performClick()
        idle()
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.container) is SubscriberFragment)
    }

    @Test
    fun bookCityShowsSixHotBoysNovelsInTwoRowsAndSixScoredPicks() {
        val main = main(1)
        val city = main.pages[1] as BookCityFragment
        // Loads the boys' novel list so the hot row can be checked as a subset of it.
        val boys = city.viewModel.loadNovels(R.raw.novels_boy)
        assertEquals(6, items(city.binding.rvHot).size)
        assertTrue(boys.containsAll(items(city.binding.rvHot)))
        val grid = city.binding.rvHot.layoutManager as GridLayoutManager
        // Span count 2 with horizontal orientation lays the six hot novels out in 2 rows of 3
        // columns.
        assertEquals(2, grid.spanCount)
        assertEquals(RecyclerView.HORIZONTAL, grid.orientation)
        assertEquals(6, items(city.binding.rvPoint).size)
        val rv = city.binding.rvPoint
        rv.measure(0, 0); rv.layout(0, 0, 1080, 4000)
        val point = rv.getChildAt(0).findViewById<TextView>(R.id.point).text.toString()
        // The score must be one digit, a dot, a digit, then "分"; `dropLast(1)` strips that
        // character, for example "8.6分" gives 8.6, which must lie in 7.8 to 9.4.
        assertTrue(point, Regex("\\d\\.\\d分").matches(point) && point.dropLast(1).toDouble() in 7.8..9.4)
        main.supportFragmentManager.beginTransaction().detach(city).commitNow()
        // Detaching the fragment must remove every observer of both lists.
        assertFalse(city.viewModel.hotList.hasObservers() || city.viewModel.pointList.hasObservers())
        main.supportFragmentManager.beginTransaction().attach(city).commitNow()
        // Attaching it again must show the six hot novels once more.
        assertEquals(6, items(city.binding.rvHot).size)
    }

    @Test
    fun subscriptionsFromTheDetailShowOnTheSubscriberTabAtTheFirstReturn() {
        val controller = mainController(0)
        val main = controller.get()
        val rv = (main.pages[0] as HomeFragment).binding.rvNovels
        // Opens the detail for home row `row` and subscribes from it. Main is paused while the
        // detail is shown and resumed after going back, as the system would. Rows must be
        // subscribed in order 0, 1, 2… because the wait expects `row + 1` saved novels.
        fun subscribe(row: Int) {
            rv.measure(0, 0); rv.layout(0, 0, 1080, 4000)
            rv.getChildAt(row).performClick()
            controller.pause()
            val detail = next(main)
            val button = detail.content<DetailFragment>().binding.subscribe
            // The subscribe button must be laid out and exactly as tall as its padding plus its
            // text.
            assertTrue(button.width > 0 && button.fitsItsLabel())
            button.performClick()
            waitFor { dao.getAll().size == row + 1 }
            detail.onBackPressed()
            controller.resume()
            idle()
        }
        subscribe(0)
        main.binding.tabSubscriber.performClick()
        val page = main.pages[2] as SubscriberFragment
        val vm = page.viewModel
        val first = items(rv)[0] as Novel
        // Waits until the subscriber tab lists the first subscribed novel at the top.
        waitFor { vm.displayedNovels.value?.firstOrNull() == first }
        val shown = vm.displayedNovels.value!!
        assertEquals(6, shown.size)
        // The other five shown novels must come from the recommendations, without the subscribed
        // one and with no duplicates.
        assertTrue((vm.recommendedNovels.value!! - first).containsAll(shown.drop(1)))
        assertEquals(shown.size, shown.distinct().size)
        assertEquals(listOf(first), items(page.binding.rvRecommend))
        // Sets the subscribed list to the one home novel that is not recommended; six novels must
        // still be displayed.
        vm.subscribedNovels.value = listOf(items(rv).map { it as Novel }.single { it !in vm.recommendedNovels.value!! })
        assertEquals(6, vm.displayedNovels.value!!.size)
        main.binding.tabHome.performClick()
        (1..5).forEach(::subscribe)
        main.binding.tabSubscriber.performClick()
        // Waits until six novels are displayed and every one of them is stored in the DAO.
        waitFor { vm.displayedNovels.value!!.size == 6 && dao.getAll().containsAll(vm.displayedNovels.value!!) }
        assertEquals(6, items(page.binding.rvRecommend).size)
        waitFor { items(page.binding.rvSubscribe).size == 6 }
    }

    @Test
    fun subscriberAdClosesAndGoToBookOpensTheBookshelf() {
        val main = main(2)
        val page = main.pages[2] as SubscriberFragment
        // The ad is expected as the first child of the container; closing it must cancel its job
        // and remove the view.
        val ad = page.binding.adContainer.getChildAt(0) as ClosableView
        ad.closeButton.performClick()
        assertTrue(ad.job!!.isCancelled)
        assertEquals(0, page.binding.adContainer.childCount)
        page.binding.gotoBook.performClick()
        val shelf = next(main).content<BookshelfFragment>()
        // A new user has an empty bookshelf, so the empty text is visible.
        assertEquals(View.VISIBLE, shelf.binding.tvEmpty.visibility)
    }

    @Test
    fun homeTapOpensTheDetailWhereSubscribingFillsTheBookshelf() {
        val main = main(0)
        val home = main.pages[0] as HomeFragment
        val rv = home.binding.rvNovels
        assertEquals(7, items(rv).size)
        rv.measure(0, 0); rv.layout(0, 0, 1080, 4000)
        rv.getChildAt(0).performClick()
        val detailActivity = next(main)
        val detail = detailActivity.content<DetailFragment>()
        val novel = items(rv)[0] as Novel
        assertEquals(novel.title, detail.binding.title.text)
        detail.binding.subscribe.performClick()
        // `idle` alone is followed by a 200 ms sleep, giving the subscription write time to reach
        // the DAO before it is read.
        idle(); Thread.sleep(200)
        assertEquals(listOf(novel), dao.getAll())
        val shelf = host(FragmentContainActivity::class.java, BookshelfFragment::class.java).content<BookshelfFragment>()
        idle(); Thread.sleep(200); idle()
        assertEquals(listOf(novel), items(shelf.binding.rvBookshelf))
        assertEquals(View.GONE, shelf.binding.tvEmpty.visibility)
        assertEquals(false, shelf.refreshLayout!!.isRefreshing)
        // An offset of -20 means the app bar has scrolled, which must disable pull-to-refresh;
        // offset 0 must enable it again.
        val listener = com.welsalia.base.arch.ListHeaderOffsetListener(home)
        listener.onOffsetChanged(home.binding.appBar, -20)
        assertTrue(!home.binding.refreshLayoutView.isEnabled)
        listener.onOffsetChanged(home.binding.appBar, 0)
        assertTrue(home.binding.refreshLayoutView.isEnabled)
        // Setting `refreshing` must start the spinner, and `onRefresh` must stop it.
        home.refreshing.value = true
        assertTrue(home.refreshLayout!!.isRefreshing)
        home.onRefresh()
        assertTrue(!home.refreshLayout!!.isRefreshing)
    }

    @Test
    fun searchSavesTheQueryShowsResultsAndOpensOneByUrl() {
        val search = host(FragmentContainActivity::class.java, SearchFragment::class.java).content<SearchFragment>()
        val vm = search.viewModel
        assertTrue(search.binding.searchEdit.width > search.binding.searchBtn.width)
        search.binding.searchEdit.setText("西行")
        search.binding.searchBtn.performClick()
        waitFor { vm.searchResults.value != null }
        assertEquals(listOf(NovelWrap(1, "西行漫记", "白露著")), vm.searchResults.value)
        val first = vm.queryHistoryDao.getAll().single()
        // Sleeps 5 ms so that repeating the same query gets a later date; the history must keep
        // one row with the same id and the new date.
        Thread.sleep(5)
        vm.search("西行")
        waitFor { vm.queryHistoryDao.getAll().single().date != first.date }
        assertEquals(first.id, vm.queryHistoryDao.getAll().single().id)
        // A different query adds a second history row.
        vm.search("悟空")
        waitFor { vm.queryHistoryDao.getAll().size == 2 }
        val rv = search.binding.rvResults
        // Waits until the results list shows a single entry whose `n` is 0.
        waitFor { items(rv).size == 1 && (items(rv)[0] as NovelWrap).n == 0 }
        rv.measure(0, 0); rv.layout(0, 0, 1080, 2000)
        rv.getChildAt(0).performClick()
        val intent = shadowOf(search.requireActivity()).nextStartedActivity
        // The detail is opened by URL: the search prefix with "&n=0" appended.
        assertEquals(vm.urlPrefix + "&n=0", intent.getStringExtra("url"))
        val detail = Robolectric.buildActivity(FragmentContainActivity::class.java, intent).setup().get().content<DetailFragment>()
        waitFor { detail.binding.item != null }
        assertEquals("悟空传说", detail.binding.item!!.title)
        // Pointing the prefix at port 1 on loopback makes a refresh end with an empty results
        // list.
        vm.urlPrefix = "http://127.0.0.1:1/search?q=x"
        vm.refreshSearchResults()
        waitFor { vm.searchResults.value!!.isEmpty() }
    }

    @Test
    fun everyRegisteredLayoutInflatesIntoItsBindingAndWrongTagsThrow() {
        // A context with the app theme lets layouts that use theme attributes inflate.
        val inflater = LayoutInflater.from(android.view.ContextThemeWrapper(app, R.style.AppTheme))
        val mapper = DataBinderMapperImpl()
        val names = DataBinderMapperImpl.InnerLayoutIdLookup.sKeys
        // `sKeys` maps each layout tag to its layout id; every registered layout must inflate into
        // its generated binding.
        for ((tag, id) in names) {
            val binding = DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(inflater, id, FrameLayout(app), false)
            // Builds the class name from the tag, for example "layout/item_vip_0" becomes
            // "item_vip", then "ItemVip", then "ItemVipBindingImpl".
            val name = tag.removePrefix("layout/").removeSuffix("_0").split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) }
            assertEquals(name + "BindingImpl", binding.javaClass.simpleName)
            assertEquals(id, mapper.getLayoutId(tag))
        }
        // A null tag maps to layout id 0.
        assertEquals(0, mapper.getLayoutId(null))
        // BR id 7 must map to "item", and an id the mapper does not know, such as 99, to null.
        assertEquals("item", mapper.convertBrIdToString(7))
        assertNull(mapper.convertBrIdToString(99))
        val wrong = View(app).apply { tag = "layout/item_vip_0" }
        // A view tagged for a different layout must throw `IllegalArgumentException`.
        val e = runCatching { mapper.getDataBinder(null, wrong, R.layout.fragment_home) }.exceptionOrNull()
        assertTrue(e is IllegalArgumentException)
        // A view with no tag must throw.
        assertTrue(runCatching { mapper.getDataBinder(null, View(app), R.layout.item_vip) }.exceptionOrNull() is RuntimeException)
        // An unregistered layout id yields null.
        assertTrue(mapper.getDataBinder(null, View(app).apply { tag = "layout/fragment_home_0" }, 12345) == null)
        assertTrue(FragmentHomeBindingImpl::class.java.isInstance(DataBindingUtil.inflate(inflater, R.layout.fragment_home, null, false)))
    }
}

/** A button no taller than its padding and its lines of text. */
fun TextView.fitsItsLabel() = height == compoundPaddingTop + compoundPaddingBottom + layout.height

/**
 * Runs `idle`, checks the condition, and sleeps 100 ms, up to 50 rounds, so it waits about five
 * seconds at most. It returns as soon as the condition holds and throws `AssertionError` if it
 * never does.
 */
fun waitFor(condition: () -> Boolean) {
    repeat(50) {
        idle()
        if (condition()) return
        Thread.sleep(100)
    }
    throw AssertionError("condition not met")
}
