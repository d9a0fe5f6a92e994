/*
 * Declares an item binding with no views or variables that only forwards construction to
 * BaseBinding.
 */
package com.welsalia.freelisteningonwukong.databinding;

import android.view.View;

public abstract class ItemSignRecordBinding extends BaseBinding {
  protected ItemSignRecordBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
