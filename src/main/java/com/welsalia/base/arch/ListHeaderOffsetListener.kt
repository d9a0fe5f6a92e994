/*
 * Lets the refresh layout work only while the app bar is fully expanded: offset 0 enables it, and
 * any negative collapse offset disables it.
 */
package com.welsalia.base.arch

import com.google.android.material.appbar.AppBarLayout

class ListHeaderOffsetListener(val fragment: BaseListWithHeaderFragment) :
    AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        fragment.getBinding().refreshLayoutView.setEnabled(verticalOffset >= 0)
    }
}
