/*
 * Gives typed access to activity_evaluate_car: a FrameLayout flContainer and an included header
 * binding, plus a bindable TitleBarOption for that header. Every inflate and bind overload
 * resolves R.layout.activity_evaluate_car through ViewDataBinding, and the shorter forms supply
 * DataBindingUtil's default component. Whatever fills flContainer is placed there by code outside
 * this binding, and the header is updated only through setOption.
 */
package com.alvotra.android.order_detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.order_detail.R;
import com.alvotra.common.databinding.LayoutHeaderBindingBinding;
import com.alvotra.common.view.widget.TitleBarOption;

/**
 * Binding for activity_evaluate_car.
 */
public abstract class ActivityEvaluateCarBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final LayoutHeaderBindingBinding header;

  @Bindable
  protected TitleBarOption mOption;

  protected ActivityEvaluateCarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer,
      LayoutHeaderBindingBinding header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.header = header;
    // Registers this binding as the header's container, so a rebind requested by the header is
    // scheduled through this binding.
    setContainedBinding(this.header);
  }

  /**
   * The implementation stores the option, sets dirty bit 0x2 and requests a rebind that copies it
   * into the header.
   */
  public abstract void setOption(@Nullable TitleBarOption option);

  @Nullable
  public TitleBarOption getOption() {
    return mOption;
  }

  @NonNull
  public static ActivityEvaluateCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the layout to root; false uses root, which may be null, only for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEvaluateCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEvaluateCarBinding>inflateInternal(inflater, R.layout.activity_evaluate_car, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEvaluateCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller adds the returned root where needed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEvaluateCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityEvaluateCarBinding>inflateInternal(inflater, R.layout.activity_evaluate_car, null, false, component);
  }

  public static ActivityEvaluateCarBinding bind(@NonNull View view) {
    // Expects the root view of an inflated activity_evaluate_car layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEvaluateCarBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEvaluateCarBinding)bind(component, view, R.layout.activity_evaluate_car);
  }
}
