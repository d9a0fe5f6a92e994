// Stand-in for the e-book reader library (io.legado), which no registry serves: each handler does one
// plain visible thing with what the caller passes (records the click on its target, runs the given
// function, stores the result). The reader itself is not rebuilt.
package io.legado.app.lib.prefs

import android.view.View
import io.legado.app.Recorded

class IconListPreference {
    class IconDialog : Recorded() {
        class Adapter {
            companion object {
                fun onIconClick(target: IconDialog, icon: CharSequence, v: View?) = target.record(icon)
            }
        }
    }
}
