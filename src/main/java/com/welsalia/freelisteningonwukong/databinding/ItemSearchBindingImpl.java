/*
 * Binds one search result. setData, or setVariable with BR.data, stores the NovelWrap and reports
 * BR.data through changed, and bind copies its title and author into the two TextViews. Slots 1
 * and 2 of a three-slot views array become those views.
 */
package com.welsalia.freelisteningonwukong.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.welsalia.freelisteningonwukong.BR;
import com.welsalia.freelisteningonwukong.data.bean.NovelWrap;

public class ItemSearchBindingImpl extends ItemSearchBinding {
  public ItemSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, views(bindingComponent, root, 3));
  }

  private ItemSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] b) {
    super(bindingComponent, root, 0, (TextView) b[1], (TextView) b[2]);
    untag(root, title, author);
  }

  @Override
  public void setData(NovelWrap data) {
    this.mData = data;
    changed(BR.data);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.data == variableId) {
      // The cast throws ClassCastException if an object that is not a NovelWrap arrives under
      // BR.data.
      setData((NovelWrap) variable);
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
