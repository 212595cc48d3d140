/*
 * Gives typed access to the views of activity_recharge (a CommonBtnA confirm button, an EditText,
 * a TextView tip and an included header binding) and holds a bindable TitleBarOption for that
 * header. The constructor registers the header as a child binding, and the concrete subclass
 * completes the abstract setOption. The inflate and bind overloads all resolve to the
 * activity_recharge layout.
 */
package com.alvotra.android.mine.databinding;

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

import com.alvotra.android.mine.R;
import com.alvotra.android.ui.common.button.CommonBtnA;
import com.alvotra.common.databinding.LayoutHeaderBindingBinding;
import com.alvotra.common.view.widget.TitleBarOption;

/**
 * Binding for activity_recharge.
 */
public abstract class ActivityRechargeBinding extends ViewDataBinding {
  @NonNull
  public final CommonBtnA btnConfirm;

  @NonNull
  public final EditText editAccount;

  @NonNull
  public final LayoutHeaderBindingBinding header;

  @NonNull
  public final TextView tvRechargeTip;

  /**
   * Null until setOption runs; the subclass passes it to the header on the next rebind.
   */
  @Bindable
  protected TitleBarOption mOption;

  protected ActivityRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonBtnA btnConfirm,
      EditText editAccount,
      LayoutHeaderBindingBinding header,
      TextView tvRechargeTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.editAccount = editAccount;
    this.header = header;
    // Makes the header a child of this binding, so its rebinds are driven from here rather than
    // scheduled separately.
    setContainedBinding(this.header);
    this.tvRechargeTip = tvRechargeTip;
  }

  public abstract void setOption(@Nullable TitleBarOption option);

  @Nullable
  public TitleBarOption getOption() {
    return mOption;
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent; the deprecated overload accepts an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout joins root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityRechargeBinding>inflateInternal(inflater, R.layout.activity_recharge, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and returns the root detached.
    return ViewDataBinding.<ActivityRechargeBinding>inflateInternal(inflater, R.layout.activity_recharge, null, false, component);
  }

  public static ActivityRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from activity_recharge; the layout id picks the binding class
    // that is cast here.
    return (ActivityRechargeBinding)bind(component, view, R.layout.activity_recharge);
  }
}
