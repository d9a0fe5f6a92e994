/*
 * Maps the common module's layout ids to their binding constructors. getDataBinder looks up the
 * layout, checks the root view's tag against the expected "layout/<name>_0" and builds the
 * binding. getLayoutId does the reverse lookup, from tag to id.
 */
package com.welsalia.common

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.welsalia.common.databinding.DialogContactBindingImpl
import com.welsalia.common.databinding.FragmentCollectedUserInfoListBindingImpl
import com.welsalia.common.databinding.FragmentContactUsBindingImpl

/** The common module's data-binding layouts; a view whose tag is not its layout's throws. */
open class DataBinderMapperImpl(
    private val layouts: Map<Int, Pair<String, (DataBindingComponent?, View) -> ViewDataBinding>> = mapOf(
        R.layout.dialog_contact to ("layout/dialog_contact_0" to ::DialogContactBindingImpl),
        R.layout.fragment_contact_us to ("layout/fragment_contact_us_0" to ::FragmentContactUsBindingImpl),
        R.layout.fragment_collected_user_info_list to ("layout/fragment_collected_user_info_list_0" to ::FragmentCollectedUserInfoListBindingImpl),
    ),
) : com.welsalia.base.DataBinderMapperImpl() {
    override fun getDataBinder(c: DataBindingComponent?, view: View?, layoutId: Int): ViewDataBinding? {
        // A layout id that is not in the map returns null instead of throwing, so other mappers
        // can handle it.
        val (tag, create) = layouts[layoutId] ?: return null
        val viewTag = view!!.tag ?: throw RuntimeException("view must have a tag")
        // A view tagged "layout/dialog_contact_1" for dialog_contact fails here, and the message
        // names the layout as "dialog_contact".
        require(viewTag == tag) { "The tag for ${tag.removePrefix("layout/").removeSuffix("_0")} is invalid. Received: $viewTag" }
        return create(c, view)
    }

    /**
     * An unknown or null tag yields 0.
     */
    override fun getLayoutId(tag: String?) = layouts.entries.firstOrNull { it.value.first == tag }?.key ?: 0
}
