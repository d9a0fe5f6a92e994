package com.welsalia.topon

/** This module binds no data-binding layouts. */
class DataBinderMapperImpl : com.welsalia.base.DataBinderMapperImpl()
