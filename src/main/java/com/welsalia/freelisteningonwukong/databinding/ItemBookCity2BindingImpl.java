/*
 * Binds one item of this layout. setData stores the Novel and reports BR.data, and bind writes its
 * title and author, using null text when no Novel is set. Slots 1 and 2 carry no id pair, while
 * point is found through R.id.point at slot 3 and is not written by bind.
 */
package com.welsalia.freelisteningonwukong.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.welsalia.freelisteningonwukong.BR;
import com.welsalia.freelisteningonwukong.R;
import com.welsalia.freelisteningonwukong.data.bean.Novel;

public class ItemBookCity2BindingImpl extends ItemBookCity2Binding {
  public ItemBookCity2BindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, views(bindingComponent, root, 4, R.id.point, 3));
  }

  private ItemBookCity2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] b) {
    super(bindingComponent, root, 0, (TextView) b[1], (TextView) b[2], (TextView) b[3]);
    untag(root, title, author);
  }

  @Override
  public void setData(Novel data) {
    this.mData = data;
    changed(BR.data);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only BR.data is accepted, and the cast throws ClassCastException if an object that is not a
    // Novel is passed under that id.
    if (BR.data == variableId) {
      setData((Novel) variable);
      return true;
    }
    return false;
  }

  @Override
  @SuppressWarnings("unchecked")
  protected void bind() {
    title.setText(mData == null ? null : mData.getTitle());
    author.setText(mData == null ? null : mData.getAuthor());
  }
}
