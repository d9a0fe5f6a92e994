// Stand-in for the data-binding adapters' mapper (databinding-adapters 9.0.0 is not served):
// it binds none of this app's layouts.
package androidx.databinding.library.baseAdapters

class DataBinderMapperImpl : com.welsalia.base.DataBinderMapperImpl()
