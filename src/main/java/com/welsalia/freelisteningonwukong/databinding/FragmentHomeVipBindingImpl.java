/*
 * Looks up the list and the pay view by id into slots 1 and 2 of a three-slot array. It then casts
 * them to RecyclerView and TextView for the superclass, passing a local field count of 0.
 */
package com.welsalia.freelisteningonwukong.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.welsalia.freelisteningonwukong.R;

public class FragmentHomeVipBindingImpl extends FragmentHomeVipBinding {
  public FragmentHomeVipBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, views(bindingComponent, root, 3, R.id.rvVip, 1, R.id.pay, 2));
  }

  private FragmentHomeVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] b) {
    super(bindingComponent, root, 0, (RecyclerView) b[1], (TextView) b[2]);
    untag(root);
  }
}
