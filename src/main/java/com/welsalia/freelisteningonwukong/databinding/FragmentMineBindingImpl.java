/*
 * Finds the seven TextViews by id into slots 1 to 7 of an eight-slot array and casts each one for
 * the superclass. Slot 0 is not read here, and each id must sit at the slot that matches its
 * constructor parameter.
 */
package com.welsalia.freelisteningonwukong.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.welsalia.freelisteningonwukong.R;

public class FragmentMineBindingImpl extends FragmentMineBinding {
  public FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, views(bindingComponent, root, 8, R.id.userName, 1, R.id.sign, 2, R.id.openVip, 3, R.id.contactUs, 4, R.id.collectedInfo, 5, R.id.httpLog, 6, R.id.wechatLogin, 7));
  }

  private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] b) {
    super(bindingComponent, root, 0, (TextView) b[1], (TextView) b[2], (TextView) b[3], (TextView) b[4], (TextView) b[5], (TextView) b[6], (TextView) b[7]);
    untag(root);
  }
}
