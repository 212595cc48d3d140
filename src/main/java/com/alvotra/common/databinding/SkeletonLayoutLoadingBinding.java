/*
 * Declares the loading-skeleton binding, with handles for its image and text views and the static
 * ways to get one. The inflate overloads end in inflateInternal with this layout id, and the bind
 * overloads end in the superclass bind. Overloads without a component pass DataBindingUtil's
 * default. The two fields are final and are set once from the arguments the implementation casts
 * out of its mapped array.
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
 * Binding for R.layout.skeleton_layout_loading (generated-style, written by hand).
 */
public abstract class SkeletonLayoutLoadingBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the implementation's array, just as tvLoading comes from slot 2.
   */
  @NonNull
  public final android.widget.ImageView ivLoading;

  @NonNull
  public final android.widget.TextView tvLoading;

  /**
   * The argument order must match the casts in the implementation, the ImageView first and then
   * the TextView.
   */
  protected SkeletonLayoutLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivLoading,
      android.widget.TextView tvLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLoading = ivLoading;
    this.tvLoading = tvLoading;
  }

  @NonNull
  public static SkeletonLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SkeletonLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the view is not attached. A non-null root still shapes its layout
    // parameters.
    return ViewDataBinding.<SkeletonLayoutLoadingBinding>inflateInternal(inflater, R.layout.skeleton_layout_loading, root, attachToRoot, component);
  }

  @NonNull
  public static SkeletonLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SkeletonLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the inflated root has no container layout parameters.
    return ViewDataBinding.<SkeletonLayoutLoadingBinding>inflateInternal(inflater, R.layout.skeleton_layout_loading, null, false, component);
  }

  public static SkeletonLayoutLoadingBinding bind(@NonNull View view) {
    // Only valid for a view inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkeletonLayoutLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on this layout id resolving to this binding type.
    return (SkeletonLayoutLoadingBinding)bind(component, view, R.layout.skeleton_layout_loading);
  }
}
