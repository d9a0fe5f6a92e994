/*
 * Builds the contact dialog binding from an inflated root and keeps emailText showing the email
 * variable. setEmail stores the value and marks it changed, and bind then copies it into the text
 * view.
 */
package com.welsalia.common.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.welsalia.freelisteningonwukong.BR;
import com.welsalia.freelisteningonwukong.R;

public class DialogContactBindingImpl extends DialogContactBinding {
  public DialogContactBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, views(bindingComponent, root, 4, R.id.sllEmail, 1, R.id.sbConfirm, 3));
  }

  private DialogContactBindingImpl(DataBindingComponent bindingComponent, View root, Object[] b) {
    super(bindingComponent, root, 0, (LinearLayout) b[1], (TextView) b[2], (TextView) b[3]);
    untag(root, emailText);
  }

  @Override
  public void setEmail(String email) {
    this.mEmail = email;
    changed(BR.email);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any other variable id returns false so the caller knows the value was not taken, and a
    // non-String email value makes the cast throw.
    if (BR.email == variableId) {
      setEmail((String) variable);
      return true;
    }
    return false;
  }

  @Override
  @SuppressWarnings("unchecked")
  protected void bind() {
    // A null email clears the text.
    emailText.setText(mEmail);
  }
}
