/*
 * Declares the typed binding for fragment_car_detail_order and exposes its recycler view,
 * pull-refresh header and skeleton layout as fields. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id. Both bind overloads go through the
 * layout-id based bind, so the module's DataBinderMapperImpl picks the concrete class from the
 * root view's tag.
 */
package com.alvotra.android.carowner_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvotra.android.carowner_order.R;
import com.alvotra.common.view.widget.PPPullRefreshHeaderView;
import com.alvotra.common.view.widget.SkeletonLayout;

public abstract class CarDetailOrderFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PPPullRefreshHeaderView refreshHeaderView;

  @NonNull
  public final SkeletonLayout skeletonLayout;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * CarDetailOrderFragmentBindingImpl passes 0.
   */
  protected CarDetailOrderFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, PPPullRefreshHeaderView refreshHeaderView,
      SkeletonLayout skeletonLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshHeaderView = refreshHeaderView;
    this.skeletonLayout = skeletonLayout;
  }

  @NonNull
  public static CarDetailOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses whatever default DataBindingComponent DataBindingUtil currently holds.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CarDetailOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<CarDetailOrderFragmentBinding>inflateInternal(inflater, R.layout.fragment_car_detail_order, parent, attachToParent, component);
  }

  /**
   * With a null parent and no attaching, the root is returned detached, and the inflater does not
   * turn its XML layout attributes into LayoutParams.
   */
  @NonNull
  public static CarDetailOrderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CarDetailOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CarDetailOrderFragmentBinding>inflateInternal(inflater, R.layout.fragment_car_detail_order, null, false, component);
  }

  /**
   * For a view already inflated from this layout; its root must carry the layout's tag or the
   * mapper throws.
   */
  public static CarDetailOrderFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CarDetailOrderFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast works only if the mapper built a CarDetailOrderFragmentBindingImpl for this layout
    // id.
    return (CarDetailOrderFragmentBinding)bind(component, view, R.layout.fragment_car_detail_order);
  }
}
