/*
 * Declares the binding for the car-info screen, exposing its preview and service-center buttons,
 * CarInfoActiveLayout and CarInfoPendingLayout views, a SkeletonLayout, a PPPullRefreshHeaderView
 * field named swipeRefreshLayout, and the included header binding. Its single bindable input, a
 * title-bar option, is set through an abstract setter that the concrete subclass implements, and
 * the getter returns whatever was stored last. The single- and three-argument factories fill in
 * the default component and then reach the deprecated overloads that inflate or bind
 * activity_car_info.
 */
package com.alvotra.android.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.car.R;
import com.alvotra.android.car.view.widget.CarInfoActiveLayout;
import com.alvotra.android.car.view.widget.CarInfoPendingLayout;
import com.alvotra.common.databinding.LayoutHeaderBindingBinding;
import com.alvotra.common.view.widget.PPPullRefreshHeaderView;
import com.alvotra.common.view.widget.SkeletonLayout;
import com.alvotra.common.view.widget.TitleBarOption;

public abstract class ActivityCarInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnPreview;

  @NonNull
  public final ImageButton btnServiceCenter;

  @NonNull
  public final LayoutHeaderBindingBinding header;

  @NonNull
  public final CarInfoActiveLayout layoutActiveNew;

  @NonNull
  public final CarInfoPendingLayout layoutPending;

  @NonNull
  public final SkeletonLayout skeletonLayout;

  @NonNull
  public final PPPullRefreshHeaderView swipeRefreshLayout;

  @Bindable
  protected TitleBarOption mOption;

  /**
   * Assigns header before registering it as a contained binding, because setContainedBinding
   * receives the field's value; every other view is stored exactly as passed, in parameter order.
   */
  protected ActivityCarInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnPreview, ImageButton btnServiceCenter, LayoutHeaderBindingBinding header,
      CarInfoActiveLayout layoutActiveNew, CarInfoPendingLayout layoutPending,
      SkeletonLayout skeletonLayout, PPPullRefreshHeaderView swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPreview = btnPreview;
    this.btnServiceCenter = btnServiceCenter;
    this.header = header;
    setContainedBinding(this.header);
    this.layoutActiveNew = layoutActiveNew;
    this.layoutPending = layoutPending;
    this.skeletonLayout = skeletonLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * Accepts null, and the value is stored for getOption.
   */
  public abstract void setOption(@Nullable TitleBarOption option);

  @Nullable
  public TitleBarOption getOption() {
    // Stays null until setOption has run.
    return mOption;
  }

  @NonNull
  public static ActivityCarInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCarInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads reach activity_car_info here or in the twin below, so each instance
    // covers that one layout.
    return ViewDataBinding.<ActivityCarInfoBinding>inflateInternal(inflater, R.layout.activity_car_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCarInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCarInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and attachToRoot false: the caller attaches the returned root view itself.
    return ViewDataBinding.<ActivityCarInfoBinding>inflateInternal(inflater, R.layout.activity_car_info, null, false, component);
  }

  public static ActivityCarInfoBinding bind(@NonNull View view) {
    // Wraps an existing view tree rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from activity_car_info.
    return (ActivityCarInfoBinding)bind(component, view, R.layout.activity_car_info);
  }
}
