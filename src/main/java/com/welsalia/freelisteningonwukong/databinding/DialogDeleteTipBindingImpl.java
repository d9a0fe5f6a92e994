/*
 * Concrete binding that reserves one slot with no id lookups, then clears the root's tag and
 * schedules a first bind through untag.
 */
package com.welsalia.freelisteningonwukong.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class DialogDeleteTipBindingImpl extends DialogDeleteTipBinding {
  public DialogDeleteTipBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, views(bindingComponent, root, 1));
  }

  private DialogDeleteTipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] b) {
    super(bindingComponent, root, 0);
    untag(root);
  }
}
