/*
 * Declares the typed handles for the recharge layout and a bindable title bar option. The handles
 * are a CommonBtnA, the editAccount EditText and the tvRechargeTip TextView. Static helpers
 * inflate or bind activity_recharge. The overloads without a component pass the default one, and
 * each path ends in inflateInternal or bind with that layout id.
 */
package com.alvotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.R;
import com.alvotra.android.ui.common.button.CommonBtnA;
import com.alvotra.common.view.widget.TitleBarOption;

public abstract class ActivityRechargeBinding extends ViewDataBinding {
  @NonNull
  public final CommonBtnA btnConfirm;

  @NonNull
  public final EditText editAccount;

  @NonNull
  public final TextView tvRechargeTip;

  @Bindable
  protected TitleBarOption mOption;

  /**
   * No included binding is passed in, so this constructor registers no child binding through
   * setContainedBinding.
   */
  protected ActivityRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonBtnA btnConfirm, EditText editAccount, TextView tvRechargeTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.editAccount = editAccount;
    this.tvRechargeTip = tvRechargeTip;
  }

  /**
   * A subclass implements this; getOption returns whatever mOption holds.
   */
  public abstract void setOption(@Nullable TitleBarOption Option);

  @Nullable
  public TitleBarOption getOption() {
    return mOption;
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityRechargeBinding>inflateInternal(inflater, R.layout.activity_recharge, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRechargeBinding>inflateInternal(inflater, R.layout.activity_recharge, null, false, component);
  }

  /**
   * Expects a view that was inflated from activity_recharge, and casts the result to this type.
   */
  public static ActivityRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRechargeBinding)bind(component, view, R.layout.activity_recharge);
  }
}
