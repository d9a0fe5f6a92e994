package androidx.camera.camera2.interop

import android.view.View
import androidx.fragment.app.Fragment
import adapter.ItemClickListener
import com.welsalia.freelisteningonwukong.data.bean.Novel
import com.welsalia.freelisteningonwukong.module.home.DetailFragment

/** Item listener of the subscriber lists: a tap opens the novel's detail. */
class NovelItemClickListener(@JvmField val target: Any?, @JvmField val kind: Int) : ItemClickListener {
    override fun onItemClick(view: View, itemView: View, item: Any?, position: Int) {
        DetailFragment.start(target as Fragment, item as Novel, "")
    }
}
