/*
 * Declares a search result item binding that shows a NovelWrap's title and author. The bindable
 * mData field holds the item, getData returns it, and it stays null until a subclass's setData
 * runs.
 */
package com.welsalia.freelisteningonwukong.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.Bindable;
import com.welsalia.freelisteningonwukong.data.bean.NovelWrap;

public abstract class ItemSearchBinding extends BaseBinding {
  public final TextView title;
  public final TextView author;
  @Bindable
  protected NovelWrap mData;

  protected ItemSearchBinding(Object bindingComponent, View root, int localFieldCount, TextView title, TextView author) {
    super(bindingComponent, root, localFieldCount);
    this.title = title;
    this.author = author;
  }

  public abstract void setData(NovelWrap data);

  public NovelWrap getData() {
    return mData;
  }
}
