// Stand-in for the e-book reader library (io.legado), which no registry serves: each handler does one
// plain visible thing with what the caller passes (records the click on its target, runs the given
// function, stores the result). The reader itself is not rebuilt.
package io.legado.app.ui.association

import android.view.View
import io.legado.app.Recorded

class AddToBookshelfDialog : Recorded() {
    companion object {
        fun onViewClick(target: AddToBookshelfDialog, v: View) = target.record(v)
    }
}

class FileAssociationActivity : Recorded() {
    companion object {
        fun u(value: Any?, target: (Any?) -> Unit) = target(value)
    }
}
