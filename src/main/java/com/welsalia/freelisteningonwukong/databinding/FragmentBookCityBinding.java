/*
 * Binding for the book-city fragment. It holds two recycler views found at creation, plus the
 * fragment and its view model as bindable variables that the layout can reach. inflate resolves
 * R.layout.fragment_book_city through DataBindingUtil, which returns the implementation for that
 * layout.
 */
package com.welsalia.freelisteningonwukong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.welsalia.freelisteningonwukong.R;
import com.welsalia.freelisteningonwukong.module.bookcity.BookCityFragment;
import com.welsalia.freelisteningonwukong.module.bookcity.BookCityViewModel;

public abstract class FragmentBookCityBinding extends BaseBinding {
  public final RecyclerView rvHot;
  public final RecyclerView rvPoint;
  @Bindable
  protected BookCityFragment mPage;
  @Bindable
  protected BookCityViewModel mViewModel;

  protected FragmentBookCityBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView rvHot, RecyclerView rvPoint) {
    super(bindingComponent, root, localFieldCount);
    this.rvHot = rvHot;
    this.rvPoint = rvPoint;
  }

  /**
   * Abstract so the implementation can mark the binding dirty and notify listeners of BR.page.
   * getPage returns the last value set, or null before any set.
   */
  public abstract void setPage(BookCityFragment page);

  public BookCityFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(BookCityViewModel viewModel);

  public BookCityViewModel getViewModel() {
    return mViewModel;
  }

  public static FragmentBookCityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_book_city, root, attachToRoot);
  }
}
