/*
 * Binds a Novel to a list row with two text views. setViewModel stores the novel and calls
 * changed, and setVariable does the same for BR.viewModel. bind copies the title and author into
 * the views, or writes null into both when no novel is set. The constructor takes entries 1 and 2
 * of the array that views returns.
 */
package com.welsalia.freelisteningonwukong.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.welsalia.freelisteningonwukong.BR;
import com.welsalia.freelisteningonwukong.data.bean.Novel;

public class ItemSubscribeBindingImpl extends ItemSubscribeBinding {
  public ItemSubscribeBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, views(bindingComponent, root, 3));
  }

  private ItemSubscribeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] b) {
    super(bindingComponent, root, 0, (TextView) b[1], (TextView) b[2]);
    untag(root, title, author);
  }

  @Override
  public void setViewModel(Novel viewModel) {
    this.mViewModel = viewModel;
    changed(BR.viewModel);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only BR.viewModel is accepted; any other id returns false and leaves the model unchanged,
    // while a value under this id that is not a Novel fails the cast.
    if (BR.viewModel == variableId) {
      setViewModel((Novel) variable);
      return true;
    }
    return false;
  }

  @Override
  @SuppressWarnings("unchecked")
  protected void bind() {
    title.setText(mViewModel == null ? null : mViewModel.getTitle());
    author.setText(mViewModel == null ? null : mViewModel.getAuthor());
  }
}
