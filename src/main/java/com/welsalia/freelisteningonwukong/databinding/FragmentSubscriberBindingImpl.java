/*
 * Wires the subscriber screen: setPage and setViewModel store the fragment and view model, and
 * bind turns them into list state. When a page is present and the subscribe list has no adapter
 * yet, both lists get three-column grids and novel adapters with a click listener built from that
 * page. The view model's displayedNovels LiveData is then registered as local field 0, and its
 * current value is submitted to the subscribe list's adapter. A page must be set before any bind
 * can submit items, because without an adapter the submit step is skipped.
 */
package com.welsalia.freelisteningonwukong.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.welsalia.freelisteningonwukong.BR;
import com.welsalia.freelisteningonwukong.R;
import com.welsalia.freelisteningonwukong.module.subscriber.SubscriberFragment;
import com.welsalia.freelisteningonwukong.module.subscriber.SubscriberViewModel;

public class FragmentSubscriberBindingImpl extends FragmentSubscriberBinding {
  public FragmentSubscriberBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, views(bindingComponent, root, 5, R.id.gotoBook, 1, R.id.rvSubscribe, 2, R.id.rvRecommend, 3, R.id.adContainer, 4));
  }

  private FragmentSubscriberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] b) {
    // A local field count of 1 reserves the single observed slot, index 0, that bind registers
    // displayedNovels in.
    super(bindingComponent, root, 1, (TextView) b[1], (RecyclerView) b[2], (RecyclerView) b[3], (FrameLayout) b[4]);
    untag(root);
  }

  @Override
  public void setPage(SubscriberFragment page) {
    this.mPage = page;
    changed(BR.page);
  }

  @Override
  public void setViewModel(SubscriberViewModel viewModel) {
    this.mViewModel = viewModel;
    changed(BR.viewModel);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.page == variableId) {
      setPage((SubscriberFragment) variable);
      return true;
    }
    if (BR.viewModel == variableId) {
      setViewModel((SubscriberViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  @SuppressWarnings("unchecked")
  protected void bind() {
    // The lists' adapters: a tap on a novel opens its detail.
    if (mPage != null && rvSubscribe.getAdapter() == null) {
        // Only rvSubscribe's adapter is checked, yet the check guards both lists, so later binds
        // keep the adapters created on the first bind that had a page. The grid span is 3 columns.
        rvSubscribe.setLayoutManager(new androidx.recyclerview.widget.GridLayoutManager(rvSubscribe.getContext(), 3));
        rvSubscribe.setAdapter(new com.welsalia.freelisteningonwukong.module.subscriber.SubscriberNovelAdapter(
            com.welsalia.base.arch.list.ListHelper.INSTANCE.getSimpleItemCallback(), new androidx.camera.camera2.interop.NovelItemClickListener(mPage, 0)));
        rvRecommend.setLayoutManager(new androidx.recyclerview.widget.GridLayoutManager(rvRecommend.getContext(), 3));
        rvRecommend.setAdapter(new com.welsalia.freelisteningonwukong.module.subscriber.SubscriberNovelAdapter(
            com.welsalia.base.arch.list.ListHelper.INSTANCE.getSimpleItemCallback(), new androidx.camera.camera2.interop.NovelItemClickListener(mPage, 0)));
    }
    // items="@{viewModel.displayedNovels}"
    androidx.lifecycle.MutableLiveData<java.util.List<com.welsalia.freelisteningonwukong.data.bean.Novel>> displayed = mViewModel == null ? null : mViewModel.getDisplayedNovels();
    // This runs before the null check, so slot 0 is updated on every bind, even when there is no
    // view model and displayed is null.
    updateLiveDataRegistration(0, displayed);
    // getValue can be null before the LiveData is first set, and in that case null is what
    // submitList receives.
    if (displayed != null && rvSubscribe.getAdapter() != null) {
        ((com.welsalia.base.arch.list.adapter.CommonAdapter<com.welsalia.freelisteningonwukong.data.bean.Novel>) rvSubscribe.getAdapter()).submitList(displayed.getValue());
    }
  }
}
