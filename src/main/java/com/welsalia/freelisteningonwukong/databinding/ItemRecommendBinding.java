/*
 * Declares an item binding with no views or variables that only forwards construction to
 * BaseBinding.
 */
package com.welsalia.freelisteningonwukong.databinding;

import android.view.View;

public abstract class ItemRecommendBinding extends BaseBinding {
  protected ItemRecommendBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
