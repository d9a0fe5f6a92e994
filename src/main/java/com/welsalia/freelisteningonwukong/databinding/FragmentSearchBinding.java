/*
 * Declares the search screen's binding: an EditText, a TextView named as a button, and a
 * RecyclerView for results, all fixed at construction. The static inflate creates the binding for
 * fragment_search via DataBindingUtil. Subclasses pass the three views to the protected
 * constructor in that order.
 */
package com.welsalia.freelisteningonwukong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.welsalia.freelisteningonwukong.R;

public abstract class FragmentSearchBinding extends BaseBinding {
  public final EditText searchEdit;
  public final TextView searchBtn;
  public final RecyclerView rvResults;

  protected FragmentSearchBinding(Object bindingComponent, View root, int localFieldCount, EditText searchEdit, TextView searchBtn, RecyclerView rvResults) {
    super(bindingComponent, root, localFieldCount);
    this.searchEdit = searchEdit;
    this.searchBtn = searchBtn;
    this.rvResults = rvResults;
  }

  public static FragmentSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_search, root, attachToRoot);
  }
}
