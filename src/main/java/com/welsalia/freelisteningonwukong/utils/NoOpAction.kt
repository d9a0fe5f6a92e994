/*
 * Shared do-nothing callback for any place that needs a () -> Unit.
 */
package com.welsalia.freelisteningonwukong.utils

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
