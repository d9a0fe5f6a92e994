// Stand-in for the BRV list library's data-binding mapper (BRV is not served):
// it binds none of this app's layouts.
package com.drake.brv

class DataBinderMapperImpl : com.welsalia.base.DataBinderMapperImpl()
