/*
 * Concrete book-city binding that finds rvHot and rvPoint by id and stores the page and view
 * model. Each setter flags the binding dirty and schedules a rebind, though bind writes neither
 * variable into any view.
 */
package com.welsalia.freelisteningonwukong.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.welsalia.freelisteningonwukong.BR;
import com.welsalia.freelisteningonwukong.R;
import com.welsalia.freelisteningonwukong.module.bookcity.BookCityFragment;
import com.welsalia.freelisteningonwukong.module.bookcity.BookCityViewModel;

public class FragmentBookCityBindingImpl extends FragmentBookCityBinding {
  public FragmentBookCityBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, views(bindingComponent, root, 3, R.id.rvHot, 1, R.id.rvPoint, 2));
  }

  private FragmentBookCityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] b) {
    // localFieldCount 0, since neither variable is LiveData and nothing is observed.
    super(bindingComponent, root, 0, (RecyclerView) b[1], (RecyclerView) b[2]);
    untag(root);
  }

  @Override
  public void setPage(BookCityFragment page) {
    this.mPage = page;
    changed(BR.page);
  }

  @Override
  public void setViewModel(BookCityViewModel viewModel) {
    this.mViewModel = viewModel;
    changed(BR.viewModel);
  }

  /**
   * Routes a BR id to its typed setter. An unknown id returns false, telling the caller the layout
   * has no such variable, and a value of the wrong class fails at the cast.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.page == variableId) {
      setPage((BookCityFragment) variable);
      return true;
    }
    if (BR.viewModel == variableId) {
      setViewModel((BookCityViewModel) variable);
      return true;
    }
    return false;
  }
}
