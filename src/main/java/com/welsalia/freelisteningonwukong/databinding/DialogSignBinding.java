/*
 * Binding for the sign dialog, with five text views and four bindable variables: one plain Integer
 * and three MutableLiveData. The setters are abstract so the implementation can register the
 * LiveData values for observation and mark the binding dirty. The getters return whatever was last
 * set, or null before any set.
 */
package com.welsalia.freelisteningonwukong.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.Bindable;
import androidx.lifecycle.MutableLiveData;

public abstract class DialogSignBinding extends BaseBinding {
  public final TextView coinsText;
  public final TextView dayText;
  public final TextView totalText;
  public final TextView close;
  public final TextView confirm;
  /**
   * A plain Integer rather than LiveData, so a new value shows only when the setter is called
   * again.
   */
  @Bindable
  protected Integer mTodayGiveBi;
  /**
   * The implementation reads this value to choose the confirm button's label.
   */
  @Bindable
  protected MutableLiveData<Integer> mTodaySignCount;
  @Bindable
  protected MutableLiveData<Integer> mTotalSignDay;
  @Bindable
  protected MutableLiveData<Integer> mIndex;

  protected DialogSignBinding(Object bindingComponent, View root, int localFieldCount, TextView coinsText, TextView dayText, TextView totalText, TextView close, TextView confirm) {
    super(bindingComponent, root, localFieldCount);
    this.coinsText = coinsText;
    this.dayText = dayText;
    this.totalText = totalText;
    this.close = close;
    this.confirm = confirm;
  }

  public abstract void setTodayGiveBi(Integer todayGiveBi);

  public Integer getTodayGiveBi() {
    return mTodayGiveBi;
  }

  public abstract void setTodaySignCount(MutableLiveData<Integer> todaySignCount);

  public MutableLiveData<Integer> getTodaySignCount() {
    return mTodaySignCount;
  }

  public abstract void setTotalSignDay(MutableLiveData<Integer> totalSignDay);

  public MutableLiveData<Integer> getTotalSignDay() {
    return mTotalSignDay;
  }

  public abstract void setIndex(MutableLiveData<Integer> index);

  public MutableLiveData<Integer> getIndex() {
    return mIndex;
  }
}
