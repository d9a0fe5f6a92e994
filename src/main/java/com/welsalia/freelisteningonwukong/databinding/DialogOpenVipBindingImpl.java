/*
 * Looks up close and confirm by id into slots 1 and 2 of three and casts each to TextView for the
 * parent constructor. It then clears the root's tag and schedules the first bind.
 */
package com.welsalia.freelisteningonwukong.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.welsalia.freelisteningonwukong.R;

public class DialogOpenVipBindingImpl extends DialogOpenVipBinding {
  public DialogOpenVipBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, views(bindingComponent, root, 3, R.id.close, 1, R.id.confirm, 2));
  }

  private DialogOpenVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] b) {
    super(bindingComponent, root, 0, (TextView) b[1], (TextView) b[2]);
    untag(root);
  }
}
