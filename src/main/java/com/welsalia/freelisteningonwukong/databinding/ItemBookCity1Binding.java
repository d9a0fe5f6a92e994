/*
 * Declares a list item binding that shows a Novel's title and author. The bindable mData field
 * holds the item and is returned by getData; it stays null until a subclass's setData stores one.
 */
package com.welsalia.freelisteningonwukong.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.Bindable;
import com.welsalia.freelisteningonwukong.data.bean.Novel;

public abstract class ItemBookCity1Binding extends BaseBinding {
  public final TextView title;
  public final TextView author;
  @Bindable
  protected Novel mData;

  protected ItemBookCity1Binding(Object bindingComponent, View root, int localFieldCount, TextView title, TextView author) {
    super(bindingComponent, root, localFieldCount);
    this.title = title;
    this.author = author;
  }

  public abstract void setData(Novel data);

  public Novel getData() {
    return mData;
  }
}
