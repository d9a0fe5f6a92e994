/*
 * Declares a binding for fragment_record that exposes no views or variables. It forwards
 * construction to BaseBinding and offers a static inflate through DataBindingUtil.
 */
package com.welsalia.freelisteningonwukong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.welsalia.freelisteningonwukong.R;

public abstract class FragmentRecordBinding extends BaseBinding {
  protected FragmentRecordBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static FragmentRecordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_record, root, attachToRoot);
  }
}
