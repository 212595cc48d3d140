/*
 * Inflates or wraps the activity_car_vehicle_new layout, exposing no named views and no variables,
 * so callers work from its root view only. Each inflate and bind overload without a component
 * argument adds the default component and forwards to its deprecated counterpart.
 */
package com.alvotra.android.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.car.R;

/**
 * Binding for activity_car_vehicle_new.
 */
public abstract class ActivityCarVehicleNewBinding extends ViewDataBinding {
  /**
   * The only concrete subclass passes a local field count of zero, since nothing in this layout is
   * observed.
   */
  protected ActivityCarVehicleNewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityCarVehicleNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCarVehicleNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root gives layout parameters and becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<ActivityCarVehicleNewBinding>inflateInternal(inflater, R.layout.activity_car_vehicle_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCarVehicleNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCarVehicleNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityCarVehicleNewBinding>inflateInternal(inflater, R.layout.activity_car_vehicle_new, null, false, component);
  }

  public static ActivityCarVehicleNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarVehicleNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an activity_car_vehicle_new inflation.
    return (ActivityCarVehicleNewBinding)bind(component, view, R.layout.activity_car_vehicle_new);
  }
}
