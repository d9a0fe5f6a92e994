/*
 * Abstract binding for a VIP plan row: it holds the name and price text views passed in by the
 * subclass constructor, and the bindable plan in mData, which getData returns and subclasses set
 * through setData.
 */
package com.welsalia.freelisteningonwukong.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.Bindable;
import com.welsalia.freelisteningonwukong.module.mine.vip.VipPlan;

public abstract class ItemVipBinding extends BaseBinding {
  public final TextView name;
  public final TextView price;
  @Bindable
  protected VipPlan mData;

  protected ItemVipBinding(Object bindingComponent, View root, int localFieldCount, TextView name, TextView price) {
    super(bindingComponent, root, localFieldCount);
    this.name = name;
    this.price = price;
  }

  public abstract void setData(VipPlan data);

  public VipPlan getData() {
    return mData;
  }
}
