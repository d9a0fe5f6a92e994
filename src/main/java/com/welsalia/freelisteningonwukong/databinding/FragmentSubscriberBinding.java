/*
 * Declares the subscriber screen's binding: four views fixed at construction and two bindable
 * variables, the page fragment and its view model. The setters are abstract so the implementation
 * can store each value and report the change. The getters just return the stored fields, which
 * stay null until a setter runs. The static inflate creates the binding for fragment_subscriber
 * through DataBindingUtil.
 */
package com.welsalia.freelisteningonwukong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.welsalia.freelisteningonwukong.R;
import com.welsalia.freelisteningonwukong.module.subscriber.SubscriberFragment;
import com.welsalia.freelisteningonwukong.module.subscriber.SubscriberViewModel;

public abstract class FragmentSubscriberBinding extends BaseBinding {
  public final TextView gotoBook;
  public final RecyclerView rvSubscribe;
  public final RecyclerView rvRecommend;
  public final FrameLayout adContainer;
  @Bindable
  protected SubscriberFragment mPage;
  @Bindable
  protected SubscriberViewModel mViewModel;

  protected FragmentSubscriberBinding(Object bindingComponent, View root, int localFieldCount, TextView gotoBook, RecyclerView rvSubscribe, RecyclerView rvRecommend, FrameLayout adContainer) {
    super(bindingComponent, root, localFieldCount);
    this.gotoBook = gotoBook;
    this.rvSubscribe = rvSubscribe;
    this.rvRecommend = rvRecommend;
    this.adContainer = adContainer;
  }

  public abstract void setPage(SubscriberFragment page);

  public SubscriberFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(SubscriberViewModel viewModel);

  public SubscriberViewModel getViewModel() {
    return mViewModel;
  }

  public static FragmentSubscriberBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_subscriber, root, attachToRoot);
  }
}
