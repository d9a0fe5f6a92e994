// Stand-in for the e-book reader library (io.legado), which no registry serves: each handler does one
// plain visible thing with what the caller passes (records the click on its target, runs the given
// function, stores the result). The reader itself is not rebuilt.
package io.legado.app.lib.permission

import androidx.activity.result.ActivityResult
import io.legado.app.Recorded

class PermissionActivity : Recorded() {
    companion object {
        fun handleActivityResult(target: PermissionActivity, result: ActivityResult) = target.record(result)
    }
}
