/*
 * Holds three Novel lists. subscribedNovels is read from novelDao through launchIo.
 * recommendedNovels is parsed from a bundled JSON resource on the calling thread. displayedNovels
 * mixes the other two into at most six entries. refreshRecommendations must run first, because
 * refreshDisplayedNovels reads recommendedNovels with !!.
 */
package com.welsalia.freelisteningonwukong.module.subscriber

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.freelisteningonwukong.R
import com.welsalia.freelisteningonwukong.data.bean.Novel
import com.welsalia.freelisteningonwukong.data.dao.MyDatabase
import com.welsalia.freelisteningonwukong.module.base.MYBaseViewModel
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import dao.NovelDao
import java.io.InputStreamReader
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.json.JSONArray

class SubscriberViewModel(application: Application) : MYBaseViewModel(application)
{
    val novelDao: NovelDao = MyDatabase.Companion.getInstance(application).novelDao()

    val subscribedNovels = MutableLiveData<List<Novel>>()
    val recommendedNovels = MutableLiveData<List<Novel>>()
    val displayedNovels = MutableLiveData<List<Novel>>()

    fun refreshSubscribedNovels()
    {
        BaseViewModel.launchIo(this) {
            // postValue delivers later on the main thread, so subscribedNovels.value is still the
            // old list when this returns.
            subscribedNovels.postValue(novelDao.getAll().toMutableList())
        }
    }

    // Loads the bundled recommendation list, leaving out its last entry
    fun refreshRecommendations()
    {
        val stream = app.resources.openRawResource(R.raw.recommend)
        val json = InputStreamReader(stream).use { it.readText() }
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        // This type token stands for List<Novel>, since the element type is erased at runtime.
        val type = Types.newParameterizedType(List::class.java, Novel::class.java)
        val adapter = moshi.adapter<List<Novel>>(type)
        // Going through JSONArray requires the resource to be a top-level JSON array.
        val novels = adapter.fromJson(JSONArray(json).toString())
        recommendedNovels.value = novels?.subList(0, novels.size - 1)?.toMutableList()
    }

    fun refreshDisplayedNovels()
    {
        val list = arrayListOf<Novel>()
        // An unset or empty subscription list shows six random recommendations. With six or more
        // subscriptions, the final else shows a random six of them.
        if (subscribedNovels.value.isNullOrEmpty()) {
            list.addAll(
                recommendedNovels.value!!.shuffled().subList(0, 6)
            )
        } else if (subscribedNovels.value!!.size < 6) {
            // With fewer than six subscriptions, all are kept and padded with recommendations
            // whose title matches none. For example, 4 subscriptions get 2 recommendations.
            list.addAll(subscribedNovels.value!!)
            for (recommended in recommendedNovels.value!!.shuffled()) {
                if (subscribedNovels.value!!.none { recommended.title == it.title } && list.size < 6) list.add(recommended)
            }
        } else list.addAll(subscribedNovels.value!!.shuffled().subList(0, 6))
        displayedNovels.value = list.toMutableList()
    }
}//SubscriberViewModel
