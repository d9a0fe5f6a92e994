/*
 * Declares the binding for fragment_home_vip, which holds its list and pay text view. A static
 * inflate creates the binding through DataBindingUtil, and subclasses supply the two views to the
 * protected constructor in that order.
 */
package com.welsalia.freelisteningonwukong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.welsalia.freelisteningonwukong.R;

public abstract class FragmentHomeVipBinding extends BaseBinding {
  public final RecyclerView rvVip;
  public final TextView pay;

  protected FragmentHomeVipBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView rvVip, TextView pay) {
    super(bindingComponent, root, localFieldCount);
    this.rvVip = rvVip;
    this.pay = pay;
  }

  public static FragmentHomeVipBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_home_vip, root, attachToRoot);
  }
}
