// Stand-in for the e-book reader library (io.legado), which no registry serves: each handler does one
// plain visible thing with what the caller passes (records the click on its target, runs the given
// function, stores the result). The reader itself is not rebuilt.
package io.legado.app.ui.book.read

import android.view.View
import androidx.activity.result.ActivityResult
import io.legado.app.Recorded
import io.legado.app.ui.file.HandleFileContract

class ReadMenu : Recorded() {
    companion object {
        fun handleClick(target: ReadMenu, v: View) = target.record(v)
        fun onViewClick(target: ReadMenu, v: View) = target.record(v)
    }
}

class SearchMenu : Recorded() {
    companion object {
        fun handleClick(target: SearchMenu, v: View) = target.record(v)
        fun onViewClick(target: SearchMenu, v: View) = target.record(v)
    }
}

class `SearchMenu$initAnimation$1` {
    companion object {
        fun handleClick(target: SearchMenu, v: View) = target.record(v)
    }
}

class TextActionMenu : Recorded() {
    companion object {
        fun onViewClick(target: TextActionMenu, v: View) = target.record(v)
    }
}

open class BaseReadBookActivity : Recorded() {
    companion object {
        fun t(value: Any?, target: (Any?) -> Unit) = target(value)
        fun onHandleFileResult(target: BaseReadBookActivity, result: HandleFileContract.Result) = target.record(result)
    }
}

class ReadBookActivity : BaseReadBookActivity() {
    companion object {
        fun onActivityResultReceived(target: ReadBookActivity, result: ActivityResult) = target.record(result)
    }
}
