/*
 * Concrete main-activity binding that finds the container and the four tabs by id and has no
 * variables to bind.
 */
package com.welsalia.freelisteningonwukong.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.welsalia.freelisteningonwukong.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {
  public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Asks for six slots and maps each id to slots 1 to 5, in the order the parent constructor
    // takes its views.
    this(bindingComponent, root, views(bindingComponent, root, 6, R.id.container, 1, R.id.tabHome, 2, R.id.tabBookCity, 3, R.id.tabSubscriber, 4, R.id.tabMine, 5));
  }

  private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] b) {
    // localFieldCount 0 because nothing in this layout is observed.
    super(bindingComponent, root, 0, (FrameLayout) b[1], (TextView) b[2], (TextView) b[3], (TextView) b[4], (TextView) b[5]);
    untag(root);
  }
}
