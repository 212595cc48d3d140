/*
 * Typed holder for the views of the featured-car list screen: an app bar with toolbar and label, a
 * progress view, a list and an included error layout. Every static inflate and bind overload ends
 * in the activity_featured_car_list layout, and the constructor only stores the views it receives.
 * It has the same shape as the dream-car list binding but no labels container.
 */
package com.alvotra.android.create_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.alvotra.android.create_order.R;
import com.alvotra.common.databinding.LayoutErrorBinding;

public abstract class ActivityFeaturedCarListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LayoutErrorBinding layoutError;

  @NonNull
  public final View layoutProgress;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This view uses the id status_bar_dreamcar, as the implementation's id table shows.
   */
  @NonNull
  public final View statusBarDreamcar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvLabel;

  protected ActivityFeaturedCarListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, LayoutErrorBinding layoutError,
      View layoutProgress, RecyclerView recyclerView, View statusBarDreamcar, Toolbar toolbar,
      TextView tvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.layoutError = layoutError;
    // Marking the error binding as contained ties it to this parent, which then forwards lifecycle
    // and rebinding to it.
    setContainedBinding(this.layoutError);
    this.layoutProgress = layoutProgress;
    this.recyclerView = recyclerView;
    this.statusBarDreamcar = statusBarDreamcar;
    this.toolbar = toolbar;
    this.tvLabel = tvLabel;
  }

  /**
   * root may be null; with attachToRoot false a non-null root still supplies layout params without
   * the view being added.
   */
  @NonNull
  public static ActivityFeaturedCarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFeaturedCarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFeaturedCarListBinding>inflateInternal(inflater, R.layout.activity_featured_car_list, root, attachToRoot, component);
  }

  /**
   * Shortcut for inflating detached and without a parent, through the component overload below.
   */
  @NonNull
  public static ActivityFeaturedCarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFeaturedCarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFeaturedCarListBinding>inflateInternal(inflater, R.layout.activity_featured_car_list, null, false, component);
  }

  /**
   * Binds an existing view tree of this layout rather than inflating a new one.
   */
  public static ActivityFeaturedCarListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeaturedCarListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFeaturedCarListBinding)bind(component, view, R.layout.activity_featured_car_list);
  }
}
