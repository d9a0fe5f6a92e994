package com.welsalia.huifuwepay

/** This module binds no data-binding layouts. */
class DataBinderMapperImpl : com.welsalia.base.DataBinderMapperImpl()
