/*
 * Gives typed access to R.layout.activity_set_car_location_search: a search field, a clear icon, a
 * result list, a skeleton placeholder, and one bindable click handler. The subclass implements
 * setHandler by storing the handler in mHandler, marking the binding dirty and asking for a
 * rebind, and getHandler reads that field back. Instances come from the inflate overloads, which
 * route through the deprecated component-taking forms, or from bind on a view already inflated
 * from this layout.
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
 * Binding for R.layout.activity_set_car_location_search (generated-style, written by hand).
 */
public abstract class ActivitySetCarLocationSearchBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etSearch;

  @NonNull
  public final android.widget.ImageView ivClear;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.alvotra.common.view.widget.SkeletonLayout skeletonLayout;

  /**
   * Holds the last handler given to setHandler; when it is null, the next rebind removes the click
   * listeners from the clear and cancel views.
   */
  @Bindable
  protected com.alvotra.common.view.activity.SetCarLocationSearchActivity.ClickHandler mHandler;

  protected ActivitySetCarLocationSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etSearch,
      android.widget.ImageView ivClear,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.alvotra.common.view.widget.SkeletonLayout skeletonLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.recyclerView = recyclerView;
    this.skeletonLayout = skeletonLayout;
  }

  /**
   * Implementations must store the handler in mHandler and request a rebind, because getHandler
   * returns the field directly.
   */
  public abstract void setHandler(@Nullable com.alvotra.common.view.activity.SetCarLocationSearchActivity.ClickHandler handler);

  @Nullable
  public com.alvotra.common.view.activity.SetCarLocationSearchActivity.ClickHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivitySetCarLocationSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySetCarLocationSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySetCarLocationSearchBinding>inflateInternal(inflater, R.layout.activity_set_car_location_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetCarLocationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySetCarLocationSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, for callers that add the view themselves.
    return ViewDataBinding.<ActivitySetCarLocationSearchBinding>inflateInternal(inflater, R.layout.activity_set_car_location_search, null, false, component);
  }

  public static ActivitySetCarLocationSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetCarLocationSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the result of the inherited static bind helper to this type.
    return (ActivitySetCarLocationSearchBinding)bind(component, view, R.layout.activity_set_car_location_search);
  }
}
