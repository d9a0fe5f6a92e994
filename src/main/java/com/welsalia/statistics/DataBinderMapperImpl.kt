package com.welsalia.statistics

/** This module binds no data-binding layouts. */
class DataBinderMapperImpl : com.welsalia.base.DataBinderMapperImpl()
