/*
 * Declares a list item binding with title, author and point TextViews and a bindable Novel in
 * mData. getData returns that Novel, which stays null until the subclass's setData stores one.
 */
package com.welsalia.freelisteningonwukong.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.Bindable;
import com.welsalia.freelisteningonwukong.data.bean.Novel;

public abstract class ItemBookCity2Binding extends BaseBinding {
  public final TextView title;
  public final TextView author;
  public final TextView point;
  @Bindable
  protected Novel mData;

  protected ItemBookCity2Binding(Object bindingComponent, View root, int localFieldCount, TextView title, TextView author, TextView point) {
    super(bindingComponent, root, localFieldCount);
    this.title = title;
    this.author = author;
    this.point = point;
  }

  public abstract void setData(Novel data);

  public Novel getData() {
    return mData;
  }
}
