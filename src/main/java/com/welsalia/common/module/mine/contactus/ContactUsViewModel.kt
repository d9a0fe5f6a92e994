package com.welsalia.common.module.mine.contactus

import com.welsalia.base.arch2.BaseViewModel2
import com.welsalia.base.coroutine.CoroutineTask
import com.welsalia.base.coroutine.cache.CacheStrategy
import com.welsalia.common.data.bean.StoreType

import kotlinx.coroutines.Dispatchers

class ContactUsViewModel : BaseViewModel2() {

    /**
     * Starts with the store address, so it is readable before loadData's task completes.
     */
    var email = StoreType.ERMA.email

    override fun loadData() {
        // The task yields the same constant; on success it overwrites email, which may come from
        // the cache.
        val task = CoroutineTask(this, Dispatchers.IO, null) { StoreType.ERMA.email }
        task.onSuccess { email = it }
        // The result is cached under the key "email".
        task.cache(CacheStrategy.Default, String::class.java, "email")
    }
}
