/*
 * Abstract binding for the adapter_sift_brand_hot layout, which exposes a single RecyclerView and
 * no bindable values. The inflate overloads build it from a LayoutInflater, and the bind overloads
 * wrap a view already inflated from that layout. Each overload without a component argument
 * forwards DataBindingUtil's default component to its deprecated counterpart.
 */
package com.alvotra.android.create_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvotra.android.create_order.R;

/**
 * Binding for adapter_sift_brand_hot.
 */
public abstract class AdapterSiftBrandHotBinding extends ViewDataBinding {
  /**
   * No bindable value reaches this list, so any adapter or layout manager must be set on it
   * directly.
   */
  @NonNull
  public final RecyclerView recyclerView;

  protected AdapterSiftBrandHotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static AdapterSiftBrandHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSiftBrandHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<AdapterSiftBrandHotBinding>inflateInternal(inflater, R.layout.adapter_sift_brand_hot, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterSiftBrandHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSiftBrandHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached and has no parent layout
    // parameters.
    return ViewDataBinding.<AdapterSiftBrandHotBinding>inflateInternal(inflater, R.layout.adapter_sift_brand_hot, null, false, component);
  }

  public static AdapterSiftBrandHotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterSiftBrandHotBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from adapter_sift_brand_hot.
    return (AdapterSiftBrandHotBinding)bind(component, view, R.layout.adapter_sift_brand_hot);
  }
}
