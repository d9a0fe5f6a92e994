/*
 * Declares an item binding with title and author TextViews and a bindable Novel kept in
 * mViewModel. setViewModel is left to subclasses, and getViewModel returns the stored Novel, which
 * is null until one is set.
 */
package com.welsalia.freelisteningonwukong.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.Bindable;
import com.welsalia.freelisteningonwukong.data.bean.Novel;

public abstract class ItemSubscribeBinding extends BaseBinding {
  public final TextView title;
  public final TextView author;
  @Bindable
  protected Novel mViewModel;

  protected ItemSubscribeBinding(Object bindingComponent, View root, int localFieldCount, TextView title, TextView author) {
    super(bindingComponent, root, localFieldCount);
    this.title = title;
    this.author = author;
  }

  public abstract void setViewModel(Novel viewModel);

  public Novel getViewModel() {
    return mViewModel;
  }
}
