/*
 * Collects the edit field, button and results list by id into slots 1 to 3 of a four-slot array
 * and casts them to EditText, TextView and RecyclerView. This class defines no bind, so only the
 * root is untagged.
 */
package com.welsalia.freelisteningonwukong.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.welsalia.freelisteningonwukong.R;

public class FragmentSearchBindingImpl extends FragmentSearchBinding {
  public FragmentSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, views(bindingComponent, root, 4, R.id.searchEdit, 1, R.id.searchBtn, 2, R.id.rvResults, 3));
  }

  private FragmentSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] b) {
    super(bindingComponent, root, 0, (EditText) b[1], (TextView) b[2], (RecyclerView) b[3]);
    untag(root);
  }
}
