// Stand-in for the e-book reader library (io.legado), which no registry serves: each handler does one
// plain visible thing with what the caller passes (records the click on its target, runs the given
// function, stores the result). The reader itself is not rebuilt.
package io.legado.app.utils

import android.view.View
import kotlin.jvm.internal.Ref

fun onSnackbarViewClick(action: (View) -> Unit, v: View) = action(v)

fun onSnackbarActionClick(action: (View) -> Unit, v: View) = action(v)

fun onActionClick(action: (View) -> Unit, v: View) = action(v)

fun deliverResult(holder: Ref.ObjectRef<*>, result: Any?) {
    @Suppress("UNCHECKED_CAST")
    (holder as Ref.ObjectRef<Any?>).element = result
}
