/*
 * Binding type for the bottom dialog layout, adding no views or variables beyond BaseBinding.
 */
package com.welsalia.freelisteningonwukong.databinding;

import android.view.View;

public abstract class DialogBottomDefBinding extends BaseBinding {
  protected DialogBottomDefBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
