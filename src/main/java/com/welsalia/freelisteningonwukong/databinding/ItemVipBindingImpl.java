/*
 * Fills a VIP plan row. setData stores the plan and calls changed, and setVariable does the same
 * for BR.data. bind then writes the plan's name and price into the two text views, or null into
 * both when no plan is set.
 */
package com.welsalia.freelisteningonwukong.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.welsalia.freelisteningonwukong.BR;
import com.welsalia.freelisteningonwukong.module.mine.vip.VipPlan;

public class ItemVipBindingImpl extends ItemVipBinding {
  public ItemVipBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, views(bindingComponent, root, 3));
  }

  private ItemVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] b) {
    super(bindingComponent, root, 0, (TextView) b[1], (TextView) b[2]);
    untag(root, name, price);
  }

  @Override
  public void setData(VipPlan data) {
    this.mData = data;
    changed(BR.data);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.data == variableId) {
      setData((VipPlan) variable);
      return true;
    }
    return false;
  }

  @Override
  @SuppressWarnings("unchecked")
  protected void bind() {
    name.setText(mData == null ? null : mData.getName());
    // The price gets two decimals after the yuan sign, so a plan at 18f reads ¥18.00 and 128f
    // reads ¥128.00; String.format uses the default locale, which decides the decimal mark.
    price.setText(mData == null ? null : String.format("¥%.2f", mData.getPrice()));
  }
}
