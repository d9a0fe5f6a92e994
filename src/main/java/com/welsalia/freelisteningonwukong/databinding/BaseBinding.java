package com.welsalia.freelisteningonwukong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The part every generated binding shares: one dirty flag, rebinding when a variable or a bound
 * LiveData changes, and the layout's views found by tag ("binding_N") or by id.
 */
public abstract class BaseBinding extends ViewDataBinding {
  private boolean dirty = true;

  protected BaseBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  protected static Object[] views(DataBindingComponent component, View root, int count, int... idIndexPairs) {
    SparseIntArray ids = new SparseIntArray();
    for (int i = 0; i < idIndexPairs.length; i += 2) {
      ids.put(idIndexPairs[i], idIndexPairs[i + 1]);
    }
    return mapBindings(component, root, count, null, ids);
  }

  /** Clears the tags that mapBindings read. */
  protected void untag(View... views) {
    for (View view : views) {
      view.setTag(null);
    }
    setRootTag(getRoot());
    invalidateAll();
  }

  protected void changed(int brId) {
    synchronized (this) {
      dirty = true;
    }
    notifyPropertyChanged(brId);
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirty = true;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirty;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    synchronized (this) {
      dirty = true;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    boolean run;
    synchronized (this) {
      run = dirty;
      dirty = false;
    }
    if (run) {
      bind();
    }
  }

  /** Writes the variables into the views. */
  protected void bind() {
  }
}
