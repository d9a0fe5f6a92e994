/*
 * Concrete sign-dialog binding. Each setter stores its variable, registers a LiveData one in its
 * own observer slot, and calls changed so BaseBinding rebinds. bind reads the current values and
 * writes the coin, day, total and button texts.
 */
package com.welsalia.freelisteningonwukong.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;
import com.welsalia.freelisteningonwukong.BR;
import com.welsalia.freelisteningonwukong.R;

public class DialogSignBindingImpl extends DialogSignBinding {
  public DialogSignBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Only close is found by id. The other four views are found by their binding tags in slots 1,
    // 2, 3 and 5.
    this(bindingComponent, root, views(bindingComponent, root, 6, R.id.close, 4));
  }

  private DialogSignBindingImpl(DataBindingComponent bindingComponent, View root, Object[] b) {
    // localFieldCount 3 reserves one observer slot per LiveData variable, numbered 0 to 2 in the
    // setters.
    super(bindingComponent, root, 3, (TextView) b[1], (TextView) b[2], (TextView) b[3], (TextView) b[4], (TextView) b[5]);
    // The four views found by tag have those tags cleared along with the root's; close was found
    // by id and keeps its tag.
    untag(root, coinsText, dayText, totalText, confirm);
  }

  @Override
  public void setTodayGiveBi(Integer todayGiveBi) {
    this.mTodayGiveBi = todayGiveBi;
    changed(BR.todayGiveBi);
  }

  @Override
  public void setTodaySignCount(MutableLiveData<Integer> todaySignCount) {
    // Once a lifecycle owner is set, value changes on this LiveData reach onFieldChange and mark
    // the binding dirty. Passing a different LiveData drops the observer of the previous one.
    updateLiveDataRegistration(0, todaySignCount);
    this.mTodaySignCount = todaySignCount;
    changed(BR.todaySignCount);
  }

  @Override
  public void setTotalSignDay(MutableLiveData<Integer> totalSignDay) {
    updateLiveDataRegistration(1, totalSignDay);
    this.mTotalSignDay = totalSignDay;
    changed(BR.totalSignDay);
  }

  @Override
  public void setIndex(MutableLiveData<Integer> index) {
    updateLiveDataRegistration(2, index);
    this.mIndex = index;
    changed(BR.index);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.todayGiveBi == variableId) {
      setTodayGiveBi((Integer) variable);
      return true;
    }
    if (BR.todaySignCount == variableId) {
      setTodaySignCount((MutableLiveData) variable);
      return true;
    }
    if (BR.totalSignDay == variableId) {
      setTotalSignDay((MutableLiveData) variable);
      return true;
    }
    if (BR.index == variableId) {
      setIndex((MutableLiveData) variable);
      return true;
    }
    return false;
  }

  @Override
  @SuppressWarnings("unchecked")
  protected void bind() {
    // A LiveData that was never set and one holding null both give null here.
    Integer state = mTodaySignCount == null ? null : mTodaySignCount.getValue();
    Integer total = mTotalSignDay == null ? null : mTotalSignDay.getValue();
    Integer day = mIndex == null ? null : mIndex.getValue();
    coinsText.setText("今日可领 " + mTodayGiveBi + " 金币");
    // The index counts from 0, so 0 shows as day 1; with no index the text stays empty.
    dayText.setText(day == null ? "" : "第 " + (day + 1) + " 天");
    totalText.setText("累计签到 " + total + " 天");
    // Null and 0 show the sign-now label and 1 shows the claim-reward label. Any other value, for
    // example 2, shows the already-claimed label.
    confirm.setText(state == null || state == 0 ? "立即签到" : state == 1 ? "领取奖励" : "已领取");
  }
}
