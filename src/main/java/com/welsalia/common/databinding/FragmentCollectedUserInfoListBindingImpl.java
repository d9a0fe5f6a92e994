/*
 * Concrete binding for the collected user info layout, which takes the user info text view from
 * the collected views and has no variables to bind.
 */
package com.welsalia.common.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.welsalia.freelisteningonwukong.R;

public class FragmentCollectedUserInfoListBindingImpl extends FragmentCollectedUserInfoListBinding {
  public FragmentCollectedUserInfoListBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, views(bindingComponent, root, 2, R.id.userInfoTxt, 1));
  }

  private FragmentCollectedUserInfoListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] b) {
    super(bindingComponent, root, 0, (TextView) b[1]);
    untag(root);
  }
}
