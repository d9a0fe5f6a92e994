/*
 * Base data binding for the collected user info screen, exposing its single text view. inflate
 * goes through DataBindingUtil, which picks the concrete binding for the layout from the
 * registered mapper.
 */
package com.welsalia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import com.welsalia.freelisteningonwukong.R;
import com.welsalia.freelisteningonwukong.databinding.BaseBinding;

public abstract class FragmentCollectedUserInfoListBinding extends BaseBinding {
  public final TextView userInfoTxt;

  protected FragmentCollectedUserInfoListBinding(Object bindingComponent, View root, int localFieldCount, TextView userInfoTxt) {
    super(bindingComponent, root, localFieldCount);
    this.userInfoTxt = userInfoTxt;
  }

  public static FragmentCollectedUserInfoListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_collected_user_info_list, root, attachToRoot);
  }
}
