/*
 * Declares the home screen's binding: an app bar, a search entry, a refresh layout and a list,
 * each fixed at construction. Subclasses look these views up and pass them to the protected
 * constructor, which forwards the component, root and local field count to BaseBinding before
 * storing them.
 */
package com.welsalia.freelisteningonwukong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.welsalia.freelisteningonwukong.R;

public abstract class FragmentHomeBinding extends BaseBinding {
  public final AppBarLayout appBar;
  public final TextView searchEntry;
  public final SwipeRefreshLayout refreshLayoutView;
  public final RecyclerView rvNovels;

  protected FragmentHomeBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, TextView searchEntry, SwipeRefreshLayout refreshLayoutView, RecyclerView rvNovels) {
    super(bindingComponent, root, localFieldCount);
    this.appBar = appBar;
    this.searchEntry = searchEntry;
    this.refreshLayoutView = refreshLayoutView;
    this.rvNovels = rvNovels;
  }

  /**
   * With attachToRoot false, the layout is inflated against root but not added to it. The caller
   * then attaches the returned binding's root itself.
   */
  public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_home, root, attachToRoot);
  }
}
