package com.welsalia.base.arch

enum class PageStateType { LOADING, NORMAL, ERROR }

class PageState(val type: PageStateType, var message: String? = null) {
    override fun toString() = "PageState($type, $message)"
}
