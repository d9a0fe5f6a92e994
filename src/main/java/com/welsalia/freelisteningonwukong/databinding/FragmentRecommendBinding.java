/*
 * Declares a binding for fragment_recommend that exposes no views or variables. It only forwards
 * construction to BaseBinding and offers a static inflate that obtains the binding through
 * DataBindingUtil.
 */
package com.welsalia.freelisteningonwukong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.welsalia.freelisteningonwukong.R;

public abstract class FragmentRecommendBinding extends BaseBinding {
  protected FragmentRecommendBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static FragmentRecommendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_recommend, root, attachToRoot);
  }
}
