/*
 * Declares the binding type for the fragment_renter_manage_view layout. It exposes the
 * pull-refresh header, the renter RecyclerView and the skeleton placeholder as final fields. Its
 * static inflate and bind methods create or attach the concrete binding through ViewDataBinding
 * and DataBindingUtil.
 */
package com.alvotra.android.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvotra.android.car.R;
import com.alvotra.common.view.widget.PPPullRefreshHeaderView;
import com.alvotra.common.view.widget.SkeletonLayout;

/**
 * Binding for fragment_renter_manage_view.
 */
public abstract class FragmentRenterManageViewBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the views that mapBindings found. These fields are never
   * reassigned.
   */
  @NonNull
  public final PPPullRefreshHeaderView refreshHeaderView;

  @NonNull
  public final RecyclerView rvRenterList;

  @NonNull
  public final SkeletonLayout skeletonLayout;

  /**
   * Called only by the generated subclass, which passes the views it found in the inflated tree.
   */
  protected FragmentRenterManageViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PPPullRefreshHeaderView refreshHeaderView,
      RecyclerView rvRenterList,
      SkeletonLayout skeletonLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshHeaderView = refreshHeaderView;
    this.rvRenterList = rvRenterList;
    this.skeletonLayout = skeletonLayout;
  }

  /**
   * Uses the app-wide default DataBindingComponent, so callers need not supply one.
   */
  @NonNull
  public static FragmentRenterManageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.fragment_renter_manage_view. When attachToRoot is true the view is added to
   * root, and the matching binding is returned.
   */
  @NonNull
  @Deprecated
  public static FragmentRenterManageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRenterManageViewBinding>inflateInternal(inflater, R.layout.fragment_renter_manage_view, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching.
   */
  @NonNull
  public static FragmentRenterManageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRenterManageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentRenterManageViewBinding>inflateInternal(inflater, R.layout.fragment_renter_manage_view, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. The view must come from this layout.
   */
  public static FragmentRenterManageViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRenterManageViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind checks the layout id and returns the matching binding, which this cast
    // narrows.
    return (FragmentRenterManageViewBinding)bind(component, view, R.layout.fragment_renter_manage_view);
  }
}
