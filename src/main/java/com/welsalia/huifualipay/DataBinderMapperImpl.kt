package com.welsalia.huifualipay

import com.welsalia.huifualipay.databinding.HuifuAlipayDialogBindingImpl

/** The pay dialog's layout. */
class DataBinderMapperImpl : com.welsalia.common.DataBinderMapperImpl(
    mapOf(R.layout.huifu_alipay_dialog to ("layout/huifu_alipay_dialog_0" to ::HuifuAlipayDialogBindingImpl))
)
