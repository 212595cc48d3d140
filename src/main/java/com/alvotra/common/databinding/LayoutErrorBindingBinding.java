/*
 * Gives typed access to the error message text of R.layout.layout_error_binding and to one
 * bindable ErrorViewOption. The subclass implements setErrorOption by storing into mErrorOption
 * and requesting a rebind, and getErrorOption reads that field back. The inflate overloads without
 * a component pass DataBindingUtil.getDefaultComponent() to the deprecated forms that call
 * ViewDataBinding.inflateInternal, and bind wraps a view already inflated from this layout.
 */
package com.alvotra.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.common.R;

/**
 * Binding for R.layout.layout_error_binding (generated-style, written by hand).
 */
public abstract class LayoutErrorBindingBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvErrorMsg;

  /**
   * Supplies the message, the visibility and the retry action on each rebind; when null, the
   * rebind hides the root and removes its click listener.
   */
  @Bindable
  protected com.alvotra.common.view.widget.ErrorViewOption mErrorOption;

  protected LayoutErrorBindingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvErrorMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvErrorMsg = tvErrorMsg;
  }

  /**
   * Implementations must write mErrorOption before rebinding, because the rebind reads the field.
   */
  public abstract void setErrorOption(@Nullable com.alvotra.common.view.widget.ErrorViewOption errorOption);

  @Nullable
  public com.alvotra.common.view.widget.ErrorViewOption getErrorOption() {
    return mErrorOption;
  }

  @NonNull
  public static LayoutErrorBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutErrorBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutErrorBindingBinding>inflateInternal(inflater, R.layout.layout_error_binding, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutErrorBindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutErrorBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<LayoutErrorBindingBinding>inflateInternal(inflater, R.layout.layout_error_binding, null, false, component);
  }

  public static LayoutErrorBindingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutErrorBindingBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the result of the inherited static bind helper to this type.
    return (LayoutErrorBindingBinding)bind(component, view, R.layout.layout_error_binding);
  }
}
