/*
 * View binding for the HTTP log screen, whose root view is the sticky section list itself. The
 * static inflate methods inflate the layout, attach it if asked and wrap the root. The
 * one-argument form inflates with no parent.
 */
package com.welsalia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionLayout;
import com.welsalia.common.R;

public final class ActivityHttpLogBinding implements ViewBinding {
  @NonNull
  public final QMUIStickySectionLayout sticky;

  private ActivityHttpLogBinding(@NonNull QMUIStickySectionLayout sticky) {
    this.sticky = sticky;
  }

  @Override
  @NonNull
  public QMUIStickySectionLayout getRoot() {
    return sticky;
  }

  @NonNull
  public static ActivityHttpLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHttpLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand when attachToParent is true, so that case
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_http_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ActivityHttpLogBinding((QMUIStickySectionLayout) root);
  }
}
