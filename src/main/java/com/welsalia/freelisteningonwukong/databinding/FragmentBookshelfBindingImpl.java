/*
 * Finds refresh, rvBookshelf and tvEmpty by id into slots 1 to 3 of four and passes them, cast, to
 * the parent; a view of another type would fail at that cast. untag then schedules the first bind.
 */
package com.welsalia.freelisteningonwukong.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.welsalia.freelisteningonwukong.R;

public class FragmentBookshelfBindingImpl extends FragmentBookshelfBinding {
  public FragmentBookshelfBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, views(bindingComponent, root, 4, R.id.refresh, 1, R.id.rvBookshelf, 2, R.id.tvEmpty, 3));
  }

  private FragmentBookshelfBindingImpl(DataBindingComponent bindingComponent, View root, Object[] b) {
    super(bindingComponent, root, 0, (SwipeRefreshLayout) b[1], (RecyclerView) b[2], (TextView) b[3]);
    untag(root);
  }
}
