// Stand-in for the e-book reader library (io.legado), which no registry serves: each handler does one
// plain visible thing with what the caller passes (records the click on its target, runs the given
// function, stores the result). The reader itself is not rebuilt.
package io.legado.app.ui.book.read.config

import android.view.View
import io.legado.app.Recorded
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.databinding.DialogReadAloudBinding
import io.legado.app.databinding.DialogTipConfigBinding
import io.legado.app.ui.file.HandleFileContract

/**
 * Every handler passes one of its arguments to record on the target. Click handlers pass the View.
 * Handlers that also receive a binding or holder pass that instead, so their View argument is
 * never recorded.
 */
class AutoReadDialog : Recorded() {
    companion object {
        fun handleClick(target: AutoReadDialog, v: View) = target.record(v)
    }
}

class ClickActionConfigDialog : Recorded() {
    companion object {
        fun handleClick(target: ClickActionConfigDialog, v: View) = target.record(v)
        fun onViewClick(target: ClickActionConfigDialog, v: View) = target.record(v)
        fun onItemClick(target: ClickActionConfigDialog, v: View) = target.record(v)
    }
}

class ReadAloudDialog : Recorded() {
    companion object {
        fun handleClick(target: ReadAloudDialog, v: View) = target.record(v)
        fun onViewClick(target: ReadAloudDialog, v: View) = target.record(v)
        fun onActionClick(binding: DialogReadAloudBinding, target: ReadAloudDialog, v: View?) = target.record(binding)
    }
}

class ReadStyleDialog : Recorded() {
    companion object {
        fun onViewClick(target: ReadStyleDialog, v: View) = target.record(v)
        fun onItemClick(target: ReadStyleDialog, v: View) = target.record(v)
    }
}

class SpeakEngineDialog : Recorded() {
    companion object {
        fun onViewClick(target: SpeakEngineDialog, v: View) = target.record(v)
    }
}

class BgTextConfigDialog : Recorded() {
    companion object {
        fun onViewClick(target: BgTextConfigDialog, v: View) = target.record(v)
        fun onHandleFileResult(target: BgTextConfigDialog, result: HandleFileContract.Result) = target.record(result)
    }
}

class TipConfigDialog : Recorded() {
    companion object {
        fun onTipClick(target: TipConfigDialog, binding: DialogTipConfigBinding, v: View?) = target.record(binding)
        fun onConfigClick(target: TipConfigDialog, binding: DialogTipConfigBinding, v: View?) = target.record(binding)
        fun onConfigItemClick(target: TipConfigDialog, binding: DialogTipConfigBinding, v: View?) = target.record(binding)
    }
}

class BgAdapter : Recorded() {
    companion object {
        fun onItemClick(target: BgAdapter, holder: ItemViewHolder, v: View?) = target.record(holder)
    }
}
