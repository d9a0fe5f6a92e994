package com.welsalia.base.coroutine

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.squareup.moshi.Moshi
import com.welsalia.base.arch.PageState
import com.welsalia.base.arch.PageStateType
import com.welsalia.base.coroutine.cache.CacheStrategy
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.ErrorLogger
import org.koin.java.KoinJavaComponent

/**
 * Runs block on dispatcher. It starts on the main thread after the caller's current work, so the
 * caller adds onSuccess and cache first. With a page state: LOADING, then NORMAL, or ERROR with the
 * error's message. With a cache: the stored value is delivered first, then the fresh one, which is
 * stored.
 */
class CoroutineTask<T>(
    scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val pageState: MutableLiveData<PageState>?,
    private val block: suspend CoroutineScope.() -> T,
) {
    private var success: ((T) -> Unit)? = null
    private var cacheType: Class<T>? = null
    private var cacheKey: String? = null

    val job = scope.launch(Dispatchers.Main) { run() }

    fun onSuccess(action: (T) -> Unit) = apply { success = action }

    fun cache(strategy: CacheStrategy, type: Class<T>, key: String) = apply {
        cacheType = type
        cacheKey = key
    }

    private suspend fun run() {
        pageState?.value = PageState(PageStateType.LOADING)
        val adapter = cacheType?.let { moshi().adapter(it) }
        val prefs = adapter?.let {
            KoinJavaComponent.get<Application>(Application::class.java).getSharedPreferences(CacheStrategy.PREFS, 0)
        }
        prefs?.getString(cacheKey, null)?.let { adapter.fromJson(it) }?.let { success?.invoke(it) }
        try {
            val result = withContext(dispatcher) { block() }
            prefs?.edit()?.putString(cacheKey, adapter.toJson(result))?.apply()
            pageState?.value = PageState(PageStateType.NORMAL)
            success?.invoke(result)
        } catch (e: Exception) {
            if (e is kotlinx.coroutines.CancellationException) throw e
            ErrorLogger.instance.error(e, "task failed")
            pageState?.value = PageState(PageStateType.ERROR, e.message)
        }
    }

    private fun moshi() = KoinJavaComponent.get<Moshi>(Moshi::class.java)
}
