/*
 * Holds the single LinearLayout of the activity_car_rent_fuel_type layout plus a bindable
 * TitleBarOption, and offers static factories that inflate the layout or wrap an existing view.
 * Overloads without a component fetch DataBindingUtil's default component and delegate to the ones
 * that take it. Those call ViewDataBinding with this layout id. setOption is left abstract for a
 * concrete subclass, while getOption returns the stored value.
 */
package com.alvotra.android.create_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.alvotra.common.view.widget.TitleBarOption;

public abstract class ActivityCarRentFuelTypeBinding extends ViewDataBinding {
  /**
   * The only view this binding exposes.
   */
  @NonNull
  public final LinearLayout fuelTypeGroup;

  @Bindable
  protected TitleBarOption mOption;

  protected ActivityCarRentFuelTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout fuelTypeGroup) {
    // The observed-field count is passed through to the base class unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.fuelTypeGroup = fuelTypeGroup;
  }

  public abstract void setOption(@Nullable TitleBarOption option);

  @Nullable
  public TitleBarOption getOption() {
    return mOption;
  }

  @NonNull
  public static ActivityCarRentFuelTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component, leaving the view unattached.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_car_rent_fuel_type, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityCarRentFuelTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCarRentFuelTypeBinding>inflateInternal(inflater, com.alvotra.android.create_order.R.layout.activity_car_rent_fuel_type, null, false, component);
  }

  @NonNull
  public static ActivityCarRentFuelTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_car_rent_fuel_type, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityCarRentFuelTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal creates the binding for this layout id; when attachToRoot is true the view
    // is added to root.
    return ViewDataBinding.<ActivityCarRentFuelTypeBinding>inflateInternal(inflater, com.alvotra.android.create_order.R.layout.activity_car_rent_fuel_type, root, attachToRoot, component);
  }

  public static ActivityCarRentFuelTypeBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityCarRentFuelTypeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view should be the root of
    // activity_car_rent_fuel_type.
    return (ActivityCarRentFuelTypeBinding)bind(component, view, com.alvotra.android.create_order.R.layout.activity_car_rent_fuel_type);
  }
}
