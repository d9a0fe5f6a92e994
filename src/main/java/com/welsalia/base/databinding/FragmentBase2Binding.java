package com.welsalia.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.welsalia.base.R;
import com.welsalia.base.widget.HeadBar;

public final class FragmentBase2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadBar headBar;

  @NonNull
  public final FrameLayout flContainer;

  private FragmentBase2Binding(@NonNull LinearLayout rootView, @NonNull HeadBar headBar, @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.headBar = headBar;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBase2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBase2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_base2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBase2Binding bind(@NonNull View rootView) {
    return new FragmentBase2Binding((LinearLayout) rootView, rootView.findViewById(R.id.headBar), rootView.findViewById(R.id.flContainer));
  }
}
