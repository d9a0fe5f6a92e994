/*
 * Groups small stateless helpers. An instance serves as a hutool character Filter and as a
 * constraintlayout Interpolator. The companion's static functions each work only on their
 * arguments: they cover hashing arithmetic, JSON int lookup with a parsed fallback, range
 * arithmetic, null-tolerant string joining, synchronized maps, FqName children and Base64 appends.
 */
package androidx.camera.core.impl.utils

import android.util.Base64

import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition

import cn.hutool.core.lang.Filter

import com.bytedance.sdk.openadsdk.yk.yo
import com.tencent.open.utils.m_2

import cn.hutool.core.util.CharUtil

import java.util.Collections

import kotlin.ranges.IntRange
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name

import org.json.JSONObject

class b : Interpolator, Filter<Any?> {

    override fun accept(value: Any?): Boolean {
        // Keeps characters that are not blank. value must be a Char.
        return !CharUtil.isBlankChar(value as Char)
    }

    override fun getInterpolation(value: Float): Float {
        // Delegates to the interpolator that Transition returns for type 0 with no spline string,
        // so the easing curve is whatever that type maps to.
        return Transition.getInterpolator(0, null).getInterpolation(value)
    }

    companion object {
        @JvmStatic
        fun a(text: String, addend: Int, factor: Int): Int {
            // Int arithmetic wraps on overflow; "a" hashes to 97, so addend 3 and factor 2 give
            // (97 + 3) * 2 = 200.
            return (text.hashCode() + addend) * factor
        }

        @JvmStatic
        fun b(number: String, json: JSONObject, key: String): Int {
            // The fallback is parsed before the lookup, so a non-numeric number throws
            // NumberFormatException even when key is present.
            return json.optInt(key, Integer.parseInt(number))
        }

        @JvmStatic
        fun c(range: IntRange, addend: Int): Int {
            // Uses the inclusive end: 1..5 with addend 2 gives 7, and an empty range such as 5..1
            // still yields 1 + addend.
            return range.endInclusive + addend
        }

        @JvmStatic
        fun d(id: Int, clazz: Class<*>?): yo {
            return yo.b().b(id).b(clazz)
        }

        @JvmStatic
        fun e(first: String, second: String?, third: String?, fourth: String?): String {
            // StringBuilder writes null arguments as the text "null", so ("a", null, "b", null)
            // gives "anullbnull".
            return StringBuilder(first).append(second).append(third).append(fourth).toString()
        }

        @JvmStatic
        fun f(): MutableMap<Any?, Any?> {
            // Single calls on the map are synchronized, but iterating over it still requires the
            // caller to hold the map's lock.
            return Collections.synchronizedMap(HashMap<Any?, Any?>())
        }

        /**
         * Returns the child of [parent] named [identifier]; [expression] names the value in the
         * null-check failure message.
         */
        @JvmStatic
        fun g(identifier: String, parent: FqName, expression: String): FqName {
            val child: FqName? = parent.child(Name.identifier(identifier))
            return child ?: throw NullPointerException("$expression must not be null")
        }

        @JvmStatic
        fun h(text: String, flags: Int, builder: StringBuilder, buffer: StringBuffer) {
            // Encodes the bytes with the given Base64 flags and appends the result to builder.
            builder.append(Base64.encodeToString(m_2.j(text), flags))
            // buffer receives the whole builder contents, including any text the builder held
            // before this call, not just the new Base64 text.
            buffer.append(builder.toString())
        }
    }
}
