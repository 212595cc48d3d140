/*
 * Abstract binding for activity_renter_car_location that holds no views or variables, only the
 * base state. Its static factories inflate the layout or wrap an existing view, using the default
 * component unless one is given.
 */
package com.alvotra.android.order_detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.order_detail.R;

/**
 * Binding for activity_renter_car_location.
 */
public abstract class ActivityRenterCarLocationBinding extends ViewDataBinding {
  /**
   * The local field count is passed through unchanged; the subclass passes 0.
   */
  protected ActivityRenterCarLocationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityRenterCarLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRenterCarLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding; attachToRoot decides whether the root is added
    // to the parent.
    return ViewDataBinding.<ActivityRenterCarLocationBinding>inflateInternal(inflater, R.layout.activity_renter_car_location, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRenterCarLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRenterCarLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root is left detached.
    return ViewDataBinding.<ActivityRenterCarLocationBinding>inflateInternal(inflater, R.layout.activity_renter_car_location, null, false, component);
  }

  public static ActivityRenterCarLocationBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRenterCarLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // The base lookup's result is cast to this type.
    return (ActivityRenterCarLocationBinding)bind(component, view, R.layout.activity_renter_car_location);
  }
}
