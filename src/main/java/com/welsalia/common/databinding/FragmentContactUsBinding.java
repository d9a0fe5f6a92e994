/*
 * Base data binding for the contact-us screen, with its email row and email text. It holds two
 * bindable variables: the fragment that handles clicks and the view model that supplies the email.
 * Setting either through the abstract setters marks it changed for the next bind, and inflate
 * builds the binding from the contact-us layout through DataBindingUtil.
 */
package com.welsalia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import com.welsalia.common.module.mine.contactus.ContactUsFragment;
import com.welsalia.common.module.mine.contactus.ContactUsViewModel;
import com.welsalia.freelisteningonwukong.R;
import com.welsalia.freelisteningonwukong.databinding.BaseBinding;

public abstract class FragmentContactUsBinding extends BaseBinding {
  public final LinearLayout emailRow;
  public final TextView emailText;
  @Bindable
  protected ContactUsFragment mOnClickListener;
  @Bindable
  protected ContactUsViewModel mViewModel;

  protected FragmentContactUsBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout emailRow, TextView emailText) {
    super(bindingComponent, root, localFieldCount);
    this.emailRow = emailRow;
    this.emailText = emailText;
  }

  public abstract void setOnClickListener(ContactUsFragment onClickListener);

  public ContactUsFragment getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setViewModel(ContactUsViewModel viewModel);

  public ContactUsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the root is added to the given parent, and with false the caller must
   * add it.
   */
  public static FragmentContactUsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_contact_us, root, attachToRoot);
  }
}
