// Stand-in for the dialog library's data-binding mapper (com.rainy.dialog is not served):
// it binds none of this app's layouts.
package com.rainy.dialog

class DataBinderMapperImpl : com.welsalia.base.DataBinderMapperImpl()
