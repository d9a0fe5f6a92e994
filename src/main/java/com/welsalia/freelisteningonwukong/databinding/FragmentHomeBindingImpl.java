/*
 * Builds the home binding by asking views for a five-slot array, with the app bar, search entry,
 * refresh layout and list placed at slots 1 to 4 by their ids. Each slot is then cast to its view
 * type for the superclass, so the id-to-slot pairs must match the constructor's parameter order.
 */
package com.welsalia.freelisteningonwukong.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.welsalia.freelisteningonwukong.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {
  public FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, views(bindingComponent, root, 5, R.id.appBar, 1, R.id.searchEntry, 2, R.id.refreshLayoutView, 3, R.id.rvNovels, 4));
  }

  private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] b) {
    super(bindingComponent, root, 0, (AppBarLayout) b[1], (TextView) b[2], (SwipeRefreshLayout) b[3], (RecyclerView) b[4]);
    untag(root);
  }
}
