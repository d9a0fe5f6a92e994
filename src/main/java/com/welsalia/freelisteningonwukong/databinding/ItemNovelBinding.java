/*
 * Declares a novel item binding with title, author and description TextViews and a bindable Novel
 * in mData. getData returns that Novel, which stays null until a subclass's setData stores one.
 */
package com.welsalia.freelisteningonwukong.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.Bindable;
import com.welsalia.freelisteningonwukong.data.bean.Novel;

public abstract class ItemNovelBinding extends BaseBinding {
  public final TextView title;
  public final TextView author;
  public final TextView desc;
  @Bindable
  protected Novel mData;

  protected ItemNovelBinding(Object bindingComponent, View root, int localFieldCount, TextView title, TextView author, TextView desc) {
    super(bindingComponent, root, localFieldCount);
    this.title = title;
    this.author = author;
    this.desc = desc;
  }

  public abstract void setData(Novel data);

  public Novel getData() {
    return mData;
  }
}
