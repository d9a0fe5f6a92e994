package p0

import android.graphics.Color
import android.view.View
import stateview.StateView

/** The page-state view of the arch2 screens: a StateView on white whose error state retries. */
class b(config: a_2) : StateView(StateViewConfig(config.owner, config.retry) { Color.WHITE }) {
    class a_2(val owner: Any, val retry: View.OnClickListener)
}
