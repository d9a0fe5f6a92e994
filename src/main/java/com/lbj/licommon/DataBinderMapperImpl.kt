package com.lbj.licommon

/** The helper library binds no data-binding layouts. */
class DataBinderMapperImpl : com.welsalia.base.DataBinderMapperImpl()
