/*
 * Builds the record binding from a one-slot views array that the private constructor does not
 * read. It passes a local field count of 0 and untags only the root.
 */
package com.welsalia.freelisteningonwukong.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class FragmentRecordBindingImpl extends FragmentRecordBinding {
  public FragmentRecordBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, views(bindingComponent, root, 1));
  }

  private FragmentRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] b) {
    super(bindingComponent, root, 0);
    untag(root);
  }
}
