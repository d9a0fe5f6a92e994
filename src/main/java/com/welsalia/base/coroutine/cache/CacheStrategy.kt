package com.welsalia.base.coroutine.cache

enum class CacheStrategy {
    /** Cached value first, then the fresh one. */
    Default;

    companion object {
        const val PREFS = "coroutine_cache"
    }
}
