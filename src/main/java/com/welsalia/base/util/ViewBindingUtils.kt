/*
 * Turns a screen class into its inflated binding by reflection. typeArgument looks through the
 * class's superclass chain for the first concrete ViewBinding type argument. The activity and
 * fragment helpers then call that class's static inflate through reflection. They fall back to
 * byName only when no such class is found.
 */
package com.welsalia.base.util

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType

/**
 * Inflates the binding named by a screen's generic superclass. A screen whose superclass names no
 * concrete binding uses the data-binding layout named after it: CollectedUserInfoListFragment
 * inflates fragment_collected_user_info_list.
 */
object ViewBindingUtils {

    /**
     * Checks the generic arguments of each superclass, from the class itself upward, and returns
     * the first that is a non-abstract subtype of bound. An argument that is itself generic (a
     * ParameterizedType, not a Class) is skipped, and null means no class in the chain named one.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> typeArgument(cls: Class<*>, bound: Class<T>): Class<T>? {
        var c: Class<*>? = cls
        while (c != null) {
            (c.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.forEach {
                if (it is Class<*> && bound.isAssignableFrom(it) && !Modifier.isAbstract(it.modifiers)) return it as Class<T>
            }
            c = c.superclass
        }
        return null
    }

    /**
     * Calls the one-argument inflate(LayoutInflater) of the found class, and getMethod throws
     * NoSuchMethodException if that class has no such public method.
     */
    @Suppress("UNCHECKED_CAST")
    fun <VB : ViewBinding> viewBinding(inflater: LayoutInflater, activity: Activity): VB =
        typeArgument(activity.javaClass, ViewBinding::class.java)
            ?.getMethod("inflate", LayoutInflater::class.java)?.invoke(null, inflater) as VB?
            ?: byName(activity, inflater, null, "activity")

    /**
     * The three-argument inflate gets attachToParent false, because the fragment's returned root
     * is added to the container by the fragment machinery, not here.
     */
    @Suppress("UNCHECKED_CAST")
    fun <VB : ViewBinding> inflaterViewBinding(fragment: Fragment, inflater: LayoutInflater, container: ViewGroup?): VB =
        typeArgument(fragment.javaClass, ViewBinding::class.java)
            ?.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            ?.invoke(null, inflater, container, false) as VB?
            ?: byName(fragment, inflater, container, "fragment")

    private fun <VB : ViewBinding> byName(screen: Any, inflater: LayoutInflater, container: ViewGroup?, kind: String): VB {
        // For kind "fragment", ContactUsFragment loses its "Fragment" suffix and becomes
        // "ContactUs". Each capital then turns into "_" plus its lowercase, giving "_contact_us",
        // and the prefix makes "fragment_contact_us".
        val words = screen.javaClass.simpleName.removeSuffix(kind.replaceFirstChar { it.uppercase() })
        val name = kind + words.replace(Regex("([A-Z])")) { "_" + it.value.lowercase() }
        val layout = inflater.context.resources.getIdentifier(name, "layout", inflater.context.packageName)
        return DataBindingUtil.inflate(inflater, layout, container, false)
    }
}
