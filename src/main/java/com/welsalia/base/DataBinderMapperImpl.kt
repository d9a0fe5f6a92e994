package com.welsalia.base

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent

/** The base module binds no data-binding layouts (its own are view bindings); modules with none extend it. */
open class DataBinderMapperImpl : DataBinderMapper() {
    override fun getDataBinder(c: DataBindingComponent?, view: View?, layoutId: Int): androidx.databinding.ViewDataBinding? = null
    override fun getDataBinder(c: DataBindingComponent?, views: Array<out View>?, layoutId: Int): androidx.databinding.ViewDataBinding? = null
    override fun getLayoutId(tag: String?) = 0
    override fun convertBrIdToString(id: Int): String? = null
}
