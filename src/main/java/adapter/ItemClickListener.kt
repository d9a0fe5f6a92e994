package adapter

import android.view.View

interface ItemClickListener {
    fun onItemClick(view: View, itemView: View, item: Any?, position: Int)
}
