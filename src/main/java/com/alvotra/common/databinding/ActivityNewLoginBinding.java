/*
 * Typed view holder for the activity_new_login layout, filled by ActivityNewLoginBindingImpl. It
 * exposes the back and login buttons, the phone number EditText, a delete ImageView and two
 * TextViews as final fields. Static factories either inflate the layout or bind a view already
 * inflated from it, and all of them end in ViewDataBinding calls keyed by
 * R.layout.activity_new_login. Overloads without a component argument pass DataBindingUtil's
 * default.
 */
package com.alvotra.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.common.R;

public abstract class ActivityNewLoginBinding extends ViewDataBinding {

  public final ImageButton btnLeft;

  public final Button btnLogin;

  public final EditText etPhoneNumber;

  public final ImageView ivDelete;

  public final TextView tvTitle;

  public final TextView tvToPhone;

  /**
   * Fields and parameters are in alphabetical order, and the subclass must supply views in this
   * order whatever their slots.
   */
  protected ActivityNewLoginBinding(Object _bindingComponent, View _root,
      final int _localFieldCount, final ImageButton btnLeft, final Button btnLogin,
      final EditText etPhoneNumber, final ImageView ivDelete, final TextView tvTitle,
      final TextView tvToPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.btnLogin = btnLogin;
    this.etPhoneNumber = etPhoneNumber;
    this.ivDelete = ivDelete;
    this.tvTitle = tvTitle;
    this.tvToPhone = tvToPhone;
  }

  @NonNull
  public static ActivityNewLoginBinding inflate(@NonNull final LayoutInflater inflater) {
    // The result is detached because no parent is given, so the caller must add the root to a
    // window or container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewLoginBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object bindingComponent) {
    return ViewDataBinding.<ActivityNewLoginBinding>inflateInternal(inflater, R.layout.activity_new_login, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityNewLoginBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // When attachToRoot is true, the inflater adds the tree to root; when false, root only
    // provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewLoginBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object bindingComponent) {
    return ViewDataBinding.<ActivityNewLoginBinding>inflateInternal(inflater, R.layout.activity_new_login, root, attachToRoot, bindingComponent);
  }

  public static ActivityNewLoginBinding bind(@NonNull final View view) {
    // The view must be the root of an activity_new_login tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewLoginBinding bind(@NonNull final View view,
      @Nullable final Object bindingComponent) {
    return (ActivityNewLoginBinding)bind(bindingComponent, view, R.layout.activity_new_login);
  }
}
