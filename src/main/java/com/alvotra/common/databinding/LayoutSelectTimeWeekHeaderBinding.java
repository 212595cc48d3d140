/*
 * Declares the binding type for the week-header time layout and its static factories. The layout
 * exposes no views by id, so the class holds no view fields. Each inflate overload reaches
 * inflateInternal with this layout id, and each bind overload reaches the superclass bind.
 * Overloads without a component use DataBindingUtil's default.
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
 * Binding for R.layout.layout_select_time_week_header (generated-style, written by hand).
 */
public abstract class LayoutSelectTimeWeekHeaderBinding extends ViewDataBinding {
  /**
   * Takes only the superclass arguments, because no view handles are exposed.
   */
  protected LayoutSelectTimeWeekHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutSelectTimeWeekHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSelectTimeWeekHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the view is returned
    // unattached.
    return ViewDataBinding.<LayoutSelectTimeWeekHeaderBinding>inflateInternal(inflater, R.layout.layout_select_time_week_header, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSelectTimeWeekHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSelectTimeWeekHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root carries no container layout parameters.
    return ViewDataBinding.<LayoutSelectTimeWeekHeaderBinding>inflateInternal(inflater, R.layout.layout_select_time_week_header, null, false, component);
  }

  public static LayoutSelectTimeWeekHeaderBinding bind(@NonNull View view) {
    // Expects a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSelectTimeWeekHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on this layout id mapping to this binding type.
    return (LayoutSelectTimeWeekHeaderBinding)bind(component, view, R.layout.layout_select_time_week_header);
  }
}
