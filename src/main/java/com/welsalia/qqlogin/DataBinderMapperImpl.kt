package com.welsalia.qqlogin

/** This module binds no data-binding layouts. */
class DataBinderMapperImpl : com.welsalia.base.DataBinderMapperImpl()
