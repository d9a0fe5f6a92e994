package com.welsalia.wechatloginpay

/** This module binds no data-binding layouts. */
class DataBinderMapperImpl : com.welsalia.base.DataBinderMapperImpl()
