/*
 * Abstract binding for the Alipay pay dialog: it holds the title, paid and cancel text views given
 * by the subclass constructor and has no bound variables, so BindDialogAction only attaches click
 * listeners to the two buttons.
 */
package com.welsalia.huifualipay.databinding;

import android.view.View;
import android.widget.TextView;
import com.welsalia.freelisteningonwukong.databinding.BaseBinding;

public abstract class HuifuAlipayDialogBinding extends BaseBinding {
  public final TextView tvTitle;
  public final TextView btnPaid;
  public final TextView btnCancel;

  protected HuifuAlipayDialogBinding(Object bindingComponent, View root, int localFieldCount, TextView tvTitle, TextView btnPaid, TextView btnCancel) {
    super(bindingComponent, root, localFieldCount);
    this.tvTitle = tvTitle;
    this.btnPaid = btnPaid;
    this.btnCancel = btnCancel;
  }
}
