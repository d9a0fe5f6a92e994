/*
 * Builds the novel-select item binding from a one-slot views array that is not read. It passes a
 * local field count of 0 and untags only the root.
 */
package com.welsalia.freelisteningonwukong.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ItemNovelSelectBindingImpl extends ItemNovelSelectBinding {
  public ItemNovelSelectBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, views(bindingComponent, root, 1));
  }

  private ItemNovelSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] b) {
    super(bindingComponent, root, 0);
    untag(root);
  }
}
