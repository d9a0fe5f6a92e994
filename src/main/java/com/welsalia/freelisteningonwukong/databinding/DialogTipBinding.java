/*
 * Binding type for the tip dialog, with no views or variables beyond BaseBinding.
 */
package com.welsalia.freelisteningonwukong.databinding;

import android.view.View;

public abstract class DialogTipBinding extends BaseBinding {
  protected DialogTipBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
