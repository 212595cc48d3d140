/*
 * Declares the typed binding for the fragment_use_car_view layout, exposing a RecyclerView, a
 * pull-refresh header view and a skeleton layout, with no bindable variables. The inflate
 * overloads reach inflateInternal with the layout id, and those without a component use
 * DataBindingUtil.getDefaultComponent(). The bind overloads wrap an existing view with the same
 * layout id.
 */
package com.alvotra.android.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvotra.android.mine.R;
import com.alvotra.common.view.widget.PPPullRefreshHeaderView;
import com.alvotra.common.view.widget.SkeletonLayout;

/**
 * Binding for fragment_use_car_view.
 */
public abstract class FragmentUseCarViewBinding extends ViewDataBinding {
  /**
   * Each field is final and set once in the constructor from the mapped views.
   */
  @NonNull
  public final RecyclerView orderList;

  @NonNull
  public final PPPullRefreshHeaderView refreshHeaderView;

  @NonNull
  public final SkeletonLayout skeletonLayout;

  /**
   * Passes the root and the observed-field count up, then keeps the three views for callers.
   */
  protected FragmentUseCarViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView orderList,
      PPPullRefreshHeaderView refreshHeaderView,
      SkeletonLayout skeletonLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderList = orderList;
    this.refreshHeaderView = refreshHeaderView;
    this.skeletonLayout = skeletonLayout;
  }

  @NonNull
  public static FragmentUseCarViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUseCarViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the view is returned
    // unattached.
    return ViewDataBinding.<FragmentUseCarViewBinding>inflateInternal(inflater, R.layout.fragment_use_car_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUseCarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUseCarViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and no attach: the root view gets no container layout parameters.
    return ViewDataBinding.<FragmentUseCarViewBinding>inflateInternal(inflater, R.layout.fragment_use_car_view, null, false, component);
  }

  public static FragmentUseCarViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUseCarViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id on the view and casts it to this type.
    return (FragmentUseCarViewBinding)bind(component, view, R.layout.fragment_use_car_view);
  }
}
