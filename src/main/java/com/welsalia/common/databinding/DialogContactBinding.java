/*
 * Base data binding for the contact dialog. It holds the email row, the email text and the confirm
 * button, plus the bindable email string that the implementation writes into the text when it
 * binds.
 */
package com.welsalia.common.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.Bindable;
import com.welsalia.freelisteningonwukong.databinding.BaseBinding;

public abstract class DialogContactBinding extends BaseBinding {
  public final LinearLayout sllEmail;
  public final TextView emailText;
  public final TextView sbConfirm;
  @Bindable
  protected String mEmail;

  protected DialogContactBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout sllEmail, TextView emailText, TextView sbConfirm) {
    super(bindingComponent, root, localFieldCount);
    this.sllEmail = sllEmail;
    this.emailText = emailText;
    this.sbConfirm = sbConfirm;
  }

  public abstract void setEmail(String email);

  public String getEmail() {
    return mEmail;
  }
}
