package p0

import android.graphics.Color
import android.view.View
import stateview.StateView

/** The page-state view of the arch2 screens: a StateView on white whose error state retries. */
class PageStateView(config: Config) : StateView(StateViewConfig(config.owner, config.retry) { Color.WHITE }) {
    class Config(val owner: Any, val retry: View.OnClickListener)
}
