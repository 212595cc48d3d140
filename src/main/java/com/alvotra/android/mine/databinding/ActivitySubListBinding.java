/*
 * Declares the binding for the activity_sub_list layout. It exposes the included header, error and
 * list bindings and two image views as final fields. It also holds two bindable option properties,
 * whose setters are left abstract. The static inflate and bind factories pass the layout id to
 * ViewDataBinding. The overloads without a component use DataBindingUtil's default component.
 */
package com.alvotra.android.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.mine.R;
import com.alvotra.common.databinding.LayoutErrorBindingBinding;
import com.alvotra.common.databinding.LayoutHeaderBindingBinding;
import com.alvotra.common.view.widget.ErrorViewOption;
import com.alvotra.common.view.widget.TitleBarOption;

public abstract class ActivitySubListBinding extends ViewDataBinding {
  @NonNull
  public final LayoutHeaderBindingBinding header;

  @NonNull
  public final ImageView ivSubAdd;

  @NonNull
  public final ImageView ivSubEdit;

  @NonNull
  public final LayoutErrorBindingBinding layoutError;

  @NonNull
  public final LayoutPtrRecycleListBinding layoutSubList;

  /**
   * Holds the last value passed to setErrorOption; getErrorOption returns it unchanged, including
   * null.
   */
  @Bindable
  protected ErrorViewOption mErrorOption;

  /**
   * Holds the last value passed to setOption; it is read back by getOption.
   */
  @Bindable
  protected TitleBarOption mOption;

  /**
   * The header, layoutError and layoutSubList bindings are the three local fields counted in
   * _localFieldCount.
   */
  protected ActivitySubListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutHeaderBindingBinding header, ImageView ivSubAdd, ImageView ivSubEdit,
      LayoutErrorBindingBinding layoutError, LayoutPtrRecycleListBinding layoutSubList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    // setContainedBinding links each included binding to this one, so this binding drives its
    // rebinding; the two image views are plain views and need no such link.
    setContainedBinding(this.header);
    this.ivSubAdd = ivSubAdd;
    this.ivSubEdit = ivSubEdit;
    this.layoutError = layoutError;
    setContainedBinding(this.layoutError);
    this.layoutSubList = layoutSubList;
    setContainedBinding(this.layoutSubList);
  }

  public abstract void setErrorOption(@Nullable ErrorViewOption errorOption);

  @Nullable
  public ErrorViewOption getErrorOption() {
    return mErrorOption;
  }

  public abstract void setOption(@Nullable TitleBarOption option);

  @Nullable
  public TitleBarOption getOption() {
    return mOption;
  }

  @NonNull
  public static ActivitySubListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates activity_sub_list under root and attaches it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySubListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySubListBinding>inflateInternal(inflater, R.layout.activity_sub_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySubListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySubListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false means the inflated view is returned unattached and gets no
    // layout params from any parent.
    return ViewDataBinding.<ActivitySubListBinding>inflateInternal(inflater, R.layout.activity_sub_list, null, false, component);
  }

  public static ActivitySubListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySubListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an inflated activity_sub_list layout.
    return (ActivitySubListBinding)bind(component, view, R.layout.activity_sub_list);
  }
}
