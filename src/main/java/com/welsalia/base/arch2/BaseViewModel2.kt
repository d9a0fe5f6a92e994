/*
 * A ViewModel that is also a CoroutineScope, with its context taken from a MainScope, so
 * coroutines launched on it run on the main dispatcher. It exposes pageStateLiveData for hosts to
 * observe.
 */
package com.welsalia.base.arch2

import android.os.Bundle
import android.os.Looper
import androidx.annotation.CallSuper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welsalia.base.arch.PageState
import com.welsalia.base.arch.PageStateType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

abstract class BaseViewModel2 : ViewModel(), CoroutineScope {
    val scope = MainScope()
    final override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext


    val pageStateLiveData: MutableLiveData<PageState> by lazy { MutableLiveData<PageState>() }

    @CallSuper
    open fun onCreate(bundle: Bundle) {
    }

    open fun onCreate() {
    }

    abstract fun loadData()

    /**
     *  重置状态
     */
    fun resetPageState() {
        // On the main thread the value is set at once; from other threads a fresh MainScope launch
        // sets it on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            pageStateLiveData.value = PageState(PageStateType.NORMAL)
        } else {
            MainScope().launch {
                pageStateLiveData.value = PageState(PageStateType.NORMAL)
            }
        }
    }

    @CallSuper
    final override fun onCleared() {
        super.onCleared()
        // cancel() acts on coroutineContext, which is scope's context, so it cancels every
        // coroutine launched on this view model.
        cancel()
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
    }
}
