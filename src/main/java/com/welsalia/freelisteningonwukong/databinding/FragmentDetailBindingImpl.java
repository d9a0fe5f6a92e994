/*
 * Fills a detail screen's text views from one Novel. setItem, or setVariable with BR.item, stores
 * the novel and reports BR.item through changed. bind then copies the novel's title, author and
 * description into the views. The constructor first collects the root's views into an array, and
 * slots 1 to 4 of that array become the four TextViews handed to the superclass.
 */
package com.welsalia.freelisteningonwukong.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.welsalia.freelisteningonwukong.BR;
import com.welsalia.freelisteningonwukong.R;
import com.welsalia.freelisteningonwukong.data.bean.Novel;

public class FragmentDetailBindingImpl extends FragmentDetailBinding {
  public FragmentDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Only slot 4 is paired with an id here, yet slots 1 to 3 are also cast to TextView, so
    // whatever views places there must be a TextView or construction throws.
    this(bindingComponent, root, views(bindingComponent, root, 5, R.id.subscribe, 4));
  }

  private FragmentDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] b) {
    super(bindingComponent, root, 0, (TextView) b[1], (TextView) b[2], (TextView) b[3], (TextView) b[4]);
    untag(root, title, author, desc);
  }

  @Override
  public void setItem(Novel item) {
    this.mItem = item;
    changed(BR.item);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.item == variableId) {
      setItem((Novel) variable);
      return true;
    }
    return false;
  }

  @Override
  @SuppressWarnings("unchecked")
  protected void bind() {
    // A null item sets null text on all three views rather than throwing.
    title.setText(mItem == null ? null : mItem.getTitle());
    author.setText(mItem == null ? null : mItem.getAuthor());
    desc.setText(mItem == null ? null : mItem.getDesc());
  }
}
