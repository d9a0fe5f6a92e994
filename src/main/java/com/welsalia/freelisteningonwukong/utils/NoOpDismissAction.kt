/*
 * Do-nothing callback that the close button's listener passes to ViewHelper.runAction.
 */
package com.welsalia.freelisteningonwukong.utils

object NoOpDismissAction : () -> Unit {
    override fun invoke() {
        // 不做任何处理
    }
}
