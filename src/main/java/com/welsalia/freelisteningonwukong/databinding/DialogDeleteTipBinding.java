/*
 * Binding type for the delete-tip dialog, with no views or variables of its own.
 */
package com.welsalia.freelisteningonwukong.databinding;

import android.view.View;

public abstract class DialogDeleteTipBinding extends BaseBinding {
  protected DialogDeleteTipBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
