/*
 * Binding for the open-VIP dialog layout that exposes its close and confirm text views and
 * declares no variables.
 */
package com.welsalia.freelisteningonwukong.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class DialogOpenVipBinding extends BaseBinding {
  public final TextView close;
  public final TextView confirm;

  protected DialogOpenVipBinding(Object bindingComponent, View root, int localFieldCount, TextView close, TextView confirm) {
    super(bindingComponent, root, localFieldCount);
    this.close = close;
    this.confirm = confirm;
  }
}
