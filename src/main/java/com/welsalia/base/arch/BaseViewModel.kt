/*
 * Base view model that doubles as a main-thread coroutine scope and owns a lazily created
 * PageState LiveData observed by BaseVMFragment. showLoading and showContent write to it from any
 * thread, and the launch helpers wrap a block in an IO CoroutineTask that is reported to
 * trackCoroutine. onCleared cancels the scope and unregisters the model from EventBus.
 */
package com.welsalia.base.arch

import android.app.Application
import android.os.Bundle
import android.os.Looper
import androidx.annotation.CallSuper
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.welsalia.base.coroutine.CoroutineTask
import com.welsalia.freelisteningonwukong.module.main.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

open class BaseViewModel(application: Application) : AndroidViewModel(application), CoroutineScope by MainScope() {

    /**
     * Built on first access through LiveDataProvider.FACTORY, so a model that never uses page
     * state allocates no LiveData.
     */
    @JvmField
    val pageStateLiveData: Lazy<MutableLiveData<PageState>> = lazy(
        LiveDataProvider.FACTORY
    )

    @JvmField
    val lazyApp: Lazy<BaseApplication> = lazy { getApplication<BaseApplication>() }

    /**
     * True only for MainViewModel; BaseVMFragment registers such models with EventBus.
     */
    open fun isMainViewModel() = this is MainViewModel

    fun getPageStateLiveData(): MutableLiveData<PageState> = pageStateLiveData.value

    /**
     * Hook called with each task built by launchIo or launchWithPageState; the default does
     * nothing.
     */
    open fun <T> trackCoroutine(coroutine: CoroutineTask<T>) {}

    open fun onInitialize() {}

    /**
     * Fragment 创建时会先传入 arguments
     */
    open fun onBundleReceived(data: Bundle?) {}

    @CallSuper
    final override fun onCleared() {
        super.onCleared()
        cancel()
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
    }

    companion object {

        @JvmStatic
        fun launchIo(
            viewModel: BaseViewModel,
            block: suspend CoroutineScope.() -> Unit
        ): CoroutineTask<Any?> {
            return CoroutineTask<Any?>(viewModel, Dispatchers.IO, null, block = LaunchBlock(block)).also {
                viewModel.trackCoroutine(it)
            }
        }

        /**
         * Unlike launchIo, this hands the task the page-state LiveData and wraps the block in
         * LaunchWithStateBlock.
         */
        @JvmStatic
        fun launchWithPageState(
            viewModel: BaseViewModel,
            block: suspend CoroutineScope.() -> Unit
        ): CoroutineTask<Any?> {
            return CoroutineTask<Any?>(
                viewModel,
                Dispatchers.IO,
                viewModel.getPageStateLiveData(),
                block = LaunchWithStateBlock(block)
            ).also {
                viewModel.trackCoroutine(it)
            }
        }
    }

    class LiveDataProvider : () -> MutableLiveData<PageState> {
        override fun invoke(): MutableLiveData<PageState> {
            return MutableLiveData()
        }

        companion object {
            @JvmField
            val FACTORY = LiveDataProvider()
        }
    }

    fun showLoading(message: String? = null) {
        // LiveData.value must be set on the main thread, so calls from other threads post through
        // a new MainScope coroutine and the state changes after this method returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            PageState(PageStateType.LOADING).apply {
                this.message = message
            }.also {
                pageStateLiveData.value.value = it
            }
        } else {
            MainScope().launch {
                PageState(PageStateType.LOADING).apply {
                    this.message = message
                }.also {
                    pageStateLiveData.value.value = it
                }
            }
        }
    }

    fun showContent() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            pageStateLiveData.value.value = PageState(PageStateType.NORMAL)
        } else {
            MainScope().launch {
                pageStateLiveData.value.value = PageState(PageStateType.NORMAL)
            }
        }
    }

}
