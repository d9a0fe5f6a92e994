/*
 * Concrete contact-us binding. Its setters store the click handler or view model and flag the
 * change. bind writes the view model's email into the text and wires the email row to open the
 * contact dialog from the fragment. A null view model empties the text, and a null fragment leaves
 * the row with no listener.
 */
package com.welsalia.common.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.welsalia.common.module.mine.contactus.ContactUsFragment;
import com.welsalia.common.module.mine.contactus.ContactUsViewModel;
import com.welsalia.freelisteningonwukong.BR;

public class FragmentContactUsBindingImpl extends FragmentContactUsBinding {
  public FragmentContactUsBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, views(bindingComponent, root, 3));
  }

  private FragmentContactUsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] b) {
    super(bindingComponent, root, 0, (LinearLayout) b[1], (TextView) b[2]);
    untag(root, emailRow, emailText);
  }

  @Override
  public void setOnClickListener(ContactUsFragment onClickListener) {
    this.mOnClickListener = onClickListener;
    changed(BR.onClickListener);
  }

  @Override
  public void setViewModel(ContactUsViewModel viewModel) {
    this.mViewModel = viewModel;
    changed(BR.viewModel);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.onClickListener == variableId) {
      setOnClickListener((ContactUsFragment) variable);
      return true;
    }
    if (BR.viewModel == variableId) {
      setViewModel((ContactUsViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  @SuppressWarnings("unchecked")
  protected void bind() {
    emailText.setText(mViewModel == null ? null : mViewModel.getEmail());
    // android:onClick="@{() -> bindDialog(new ContactDialogConfigurer(onClickListener)).show(...)}"
    final com.welsalia.common.module.mine.contactus.ContactUsFragment fragment = mOnClickListener;
    emailRow.setOnClickListener(fragment == null ? null : v -> com.rainy.dialog.CommonBindDialogKt.bindDialog(
        new com.welsalia.common.module.mine.contactus.ContactDialogConfigurer(fragment)).show(fragment.getChildFragmentManager(), null));
  }
}
