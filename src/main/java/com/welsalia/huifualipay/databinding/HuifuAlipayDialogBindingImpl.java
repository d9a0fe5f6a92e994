/*
 * Passes views the dialog's ids with indexes 1, 2 and 3 in a four-entry array, then reads those
 * entries as tvTitle, btnPaid and btnCancel for the base class; there are no variables to set or
 * bind.
 */
package com.welsalia.huifualipay.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.welsalia.freelisteningonwukong.R;

public class HuifuAlipayDialogBindingImpl extends HuifuAlipayDialogBinding {
  public HuifuAlipayDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, views(bindingComponent, root, 4, R.id.tvTitle, 1, R.id.btnPaid, 2, R.id.btnCancel, 3));
  }

  private HuifuAlipayDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] b) {
    super(bindingComponent, root, 0, (TextView) b[1], (TextView) b[2], (TextView) b[3]);
    untag(root);
  }
}
