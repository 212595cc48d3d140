/*
 * Declares the typed view fields and the option variable of the long-rent filter layout, along
 * with factory methods that inflate or bind that layout. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_long_rent_filter. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent().
 * ActivityLongRentFilterBindingImpl fills the constructor and implements setOption.
 */
package com.alvotra.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.home.R;
import com.alvotra.android.home.view.widget.FixedFlowLayout;
import com.alvotra.common.databinding.LayoutHeaderBindingBinding;
import com.alvotra.common.view.widget.TitleBarOption;

public abstract class ActivityLongRentFilterBinding extends ViewDataBinding {
  @NonNull
  public final FixedFlowLayout fblLongRentFilterAmount;

  @NonNull
  public final FixedFlowLayout fblLongRentFilterUsage;

  /**
   * Written by setOption in the Impl and pushed from there into layoutHeader.
   */
  @Bindable
  protected TitleBarOption mOption;

  /**
   * The binding of the included header layout, not a plain view.
   */
  @NonNull
  public final LayoutHeaderBindingBinding layoutHeader;

  @NonNull
  public final TextView tvLongRentFilterClear;

  @NonNull
  public final TextView tvLongRentFilterConfirm;

  protected ActivityLongRentFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FixedFlowLayout fblLongRentFilterAmount, FixedFlowLayout fblLongRentFilterUsage,
      LayoutHeaderBindingBinding layoutHeader, TextView tvLongRentFilterClear,
      TextView tvLongRentFilterConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fblLongRentFilterAmount = fblLongRentFilterAmount;
    this.fblLongRentFilterUsage = fblLongRentFilterUsage;
    this.layoutHeader = layoutHeader;
    // Links the header binding to this parent, so the header is treated as part of this binding
    // rather than as an independent root.
    setContainedBinding(this.layoutHeader);
    this.tvLongRentFilterClear = tvLongRentFilterClear;
    this.tvLongRentFilterConfirm = tvLongRentFilterConfirm;
  }

  public abstract void setOption(@Nullable TitleBarOption option);

  @Nullable
  public TitleBarOption getOption() {
    return mOption;
  }

  @NonNull
  public static ActivityLongRentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLongRentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the binding the mapper creates for its root, cast to this
    // type.
    return ViewDataBinding.<ActivityLongRentFilterBinding>inflateInternal(inflater, R.layout.activity_long_rent_filter, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLongRentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLongRentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLongRentFilterBinding>inflateInternal(inflater, R.layout.activity_long_rent_filter, null, false, component);
  }

  public static ActivityLongRentFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLongRentFilterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Throws if the view's tag is missing or is not the expected one, because
    // DataBinderMapperImpl.getDataBinder checks it.
    return (ActivityLongRentFilterBinding)bind(component, view, R.layout.activity_long_rent_filter);
  }
}
