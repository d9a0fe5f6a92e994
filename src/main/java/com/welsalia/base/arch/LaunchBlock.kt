package com.welsalia.base.arch

import kotlinx.coroutines.CoroutineScope

/** The block of BaseViewModel.launchIo, run by its CoroutineTask. */
open class LaunchBlock(private val block: suspend CoroutineScope.() -> Unit) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = scope.block()
}

/** The block of BaseViewModel.launchWithPageState; its task carries the page state. */
class LaunchWithStateBlock(block: suspend CoroutineScope.() -> Unit) : LaunchBlock(block)
