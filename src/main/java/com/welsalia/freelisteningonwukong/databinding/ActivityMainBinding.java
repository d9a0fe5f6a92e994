/*
 * Binding for the main activity layout that exposes its container and four tab views as final
 * fields. inflate goes through DataBindingUtil, which returns the implementation for
 * R.layout.activity_main.
 */
package com.welsalia.freelisteningonwukong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import com.welsalia.freelisteningonwukong.R;

public abstract class ActivityMainBinding extends BaseBinding {
  public final FrameLayout container;
  public final TextView tabHome;
  public final TextView tabBookCity;
  public final TextView tabSubscriber;
  public final TextView tabMine;

  protected ActivityMainBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout container, TextView tabHome, TextView tabBookCity, TextView tabSubscriber, TextView tabMine) {
    super(bindingComponent, root, localFieldCount);
    this.container = container;
    this.tabHome = tabHome;
    this.tabBookCity = tabBookCity;
    this.tabSubscriber = tabSubscriber;
    this.tabMine = tabMine;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the inflated view is not added
   * to it.
   */
  public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_main, root, attachToRoot);
  }

  /**
   * A null parent means the root view's layout attributes have no parent from which to build
   * layout params.
   */
  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
