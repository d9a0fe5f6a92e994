/*
 * Binding for the bookshelf fragment that exposes a swipe-refresh wrapper, the list and an
 * empty-state text view. It has no variables, so callers work these views directly. inflate
 * resolves R.layout.fragment_bookshelf through DataBindingUtil.
 */
package com.welsalia.freelisteningonwukong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.welsalia.freelisteningonwukong.R;

public abstract class FragmentBookshelfBinding extends BaseBinding {
  public final SwipeRefreshLayout refresh;
  public final RecyclerView rvBookshelf;
  public final TextView tvEmpty;

  protected FragmentBookshelfBinding(Object bindingComponent, View root, int localFieldCount, SwipeRefreshLayout refresh, RecyclerView rvBookshelf, TextView tvEmpty) {
    super(bindingComponent, root, localFieldCount);
    this.refresh = refresh;
    this.rvBookshelf = rvBookshelf;
    this.tvEmpty = tvEmpty;
  }

  public static FragmentBookshelfBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_bookshelf, root, attachToRoot);
  }
}
