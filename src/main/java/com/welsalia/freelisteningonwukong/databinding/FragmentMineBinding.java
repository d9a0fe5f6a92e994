/*
 * Declares the binding for the fragment_mine layout: seven TextViews kept as public final fields,
 * plus a static inflate that creates the binding through DataBindingUtil. The protected
 * constructor takes the views in the same order as the fields. A subclass must therefore pass them
 * as userName, sign, openVip, contactUs, collectedInfo, httpLog, then wechatLogin, or fields end
 * up pointing at the wrong views.
 */
package com.welsalia.freelisteningonwukong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import com.welsalia.freelisteningonwukong.R;

public abstract class FragmentMineBinding extends BaseBinding {
  public final TextView userName;
  public final TextView sign;
  public final TextView openVip;
  public final TextView contactUs;
  public final TextView collectedInfo;
  public final TextView httpLog;
  public final TextView wechatLogin;

  protected FragmentMineBinding(Object bindingComponent, View root, int localFieldCount, TextView userName, TextView sign, TextView openVip, TextView contactUs, TextView collectedInfo, TextView httpLog, TextView wechatLogin) {
    super(bindingComponent, root, localFieldCount);
    this.userName = userName;
    this.sign = sign;
    this.openVip = openVip;
    this.contactUs = contactUs;
    this.collectedInfo = collectedInfo;
    this.httpLog = httpLog;
    this.wechatLogin = wechatLogin;
  }

  public static FragmentMineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_mine, root, attachToRoot);
  }
}
