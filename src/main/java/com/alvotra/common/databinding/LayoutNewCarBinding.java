/*
 * Holds the nine views of the layout_new_car layout as final fields set once by the constructor.
 * These are a car image plus text views for name, transmission, recommendation, address, confirmed
 * rate, collect count, price and price unit. No variables are declared, so callers set these
 * views' content themselves. The component-free inflate and bind overloads fetch
 * DataBindingUtil.getDefaultComponent() and delegate to the Object-typed overloads, which pass
 * R.layout.layout_new_car to ViewDataBinding.
 */
package com.alvotra.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.common.R;

public abstract class LayoutNewCarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCollectCount;

  @NonNull
  public final TextView tvConfirmedRate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvTransmission;

  /**
   * Parameters follow alphabetical field order, not layout order, so the subclass reorders its
   * bindings slots when calling this.
   */
  protected LayoutNewCarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCar, TextView tvAddress, TextView tvCollectCount, TextView tvConfirmedRate,
      TextView tvName, TextView tvPrice, TextView tvPriceUnit, TextView tvRecommend,
      TextView tvTransmission) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCar = ivCar;
    this.tvAddress = tvAddress;
    this.tvCollectCount = tvCollectCount;
    this.tvConfirmedRate = tvConfirmedRate;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvPriceUnit = tvPriceUnit;
    this.tvRecommend = tvRecommend;
    this.tvTransmission = tvTransmission;
  }

  @NonNull
  public static LayoutNewCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; it is attached to only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutNewCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component may be null; the runtime picks the concrete binding from the layout id.
    return ViewDataBinding.<LayoutNewCarBinding>inflateInternal(inflater, R.layout.layout_new_car, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNewCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutNewCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is unattached.
    return ViewDataBinding.<LayoutNewCarBinding>inflateInternal(inflater, R.layout.layout_new_car, null, false, component);
  }

  public static LayoutNewCarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutNewCarBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a layout_new_car inflation for the cast to hold.
    return (LayoutNewCarBinding)bind(component, view, R.layout.layout_new_car);
  }
}
