/*
 * Binding for the novel detail layout, with title, author, description and subscribe text views
 * and one bindable Novel variable. setItem is abstract, so filling the views from the item is up
 * to the implementation. getItem returns the last item set, or null before any.
 */
package com.welsalia.freelisteningonwukong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import com.welsalia.freelisteningonwukong.R;
import com.welsalia.freelisteningonwukong.data.bean.Novel;

public abstract class FragmentDetailBinding extends BaseBinding {
  public final TextView title;
  public final TextView author;
  public final TextView desc;
  public final TextView subscribe;
  @Bindable
  protected Novel mItem;

  protected FragmentDetailBinding(Object bindingComponent, View root, int localFieldCount, TextView title, TextView author, TextView desc, TextView subscribe) {
    super(bindingComponent, root, localFieldCount);
    this.title = title;
    this.author = author;
    this.desc = desc;
    this.subscribe = subscribe;
  }

  public abstract void setItem(Novel item);

  public Novel getItem() {
    return mItem;
  }

  public static FragmentDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_detail, root, attachToRoot);
  }
}
