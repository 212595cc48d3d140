/*
 * Abstract binding for one row of a car pay location list. It exposes three text views and two
 * bindable values: a ClickHandler from CarPayedLocationAdapter and a LocationWithHandoverTime
 * item. The setters are abstract, so a subclass decides how a new value reaches the views, while
 * the getters return the protected fields those setters fill. The static factories inflate or bind
 * adapter_car_pay_location, and the shorter overloads pass DataBindingUtil's default component.
 */
package com.alvotra.android.create_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.create_order.R;
import com.alvotra.android.create_order.view.adapter.CarPayedLocationAdapter.ClickHandler;
import com.alvotra.common.model.DataCarModule.LocationWithHandoverTime;

/**
 * Binding for adapter_car_pay_location.
 */
public abstract class AdapterCarPayLocationBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvPlace;

  @NonNull
  public final TextView tvSnippet;

  @Bindable
  protected ClickHandler mHandler;

  @Bindable
  protected LocationWithHandoverTime mItem;

  protected AdapterCarPayLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvIndex,
      TextView tvPlace,
      TextView tvSnippet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvIndex = tvIndex;
    this.tvPlace = tvPlace;
    this.tvSnippet = tvSnippet;
  }

  public abstract void setHandler(@Nullable ClickHandler handler);

  @Nullable
  public ClickHandler getHandler() {
    return mHandler;
  }

  /**
   * The item may be null; the subclass passes it on to the click handler as it is.
   */
  public abstract void setItem(@Nullable LocationWithHandoverTime item);

  @Nullable
  public LocationWithHandoverTime getItem() {
    return mItem;
  }

  @NonNull
  public static AdapterCarPayLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterCarPayLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.adapter_car_pay_location and returns the binding for it;
    // with attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<AdapterCarPayLocationBinding>inflateInternal(inflater, R.layout.adapter_car_pay_location, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterCarPayLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterCarPayLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false leave the view detached, and the layout_* attributes on the layout's
    // root are ignored.
    return ViewDataBinding.<AdapterCarPayLocationBinding>inflateInternal(inflater, R.layout.adapter_car_pay_location, null, false, component);
  }

  public static AdapterCarPayLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterCarPayLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from adapter_car_pay_location.
    return (AdapterCarPayLocationBinding)bind(component, view, R.layout.adapter_car_pay_location);
  }
}
