package r0

import androidx.lifecycle.ViewModel
import com.welsalia.base.util.ViewBindingUtils

object ViewModelClassFinder {
    /** The view-model class among the generic arguments of cls's superclasses. */
    @JvmStatic
    fun find(cls: Class<*>): Class<ViewModel> = ViewBindingUtils.typeArgument(cls, ViewModel::class.java)!!
}
