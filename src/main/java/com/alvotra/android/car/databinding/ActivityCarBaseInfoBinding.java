/*
 * Declares the binding for a screen showing one owner's car details beneath a shared header,
 * exposing the included header binding and two bindable inputs, a title-bar option and a car
 * record. The setters are abstract so the concrete subclass can record which input changed and
 * schedule a rebind; the getters return the stored field, which stays null until a setter runs.
 * Registering the header as a contained binding routes its rebind requests through this binding.
 */
package com.alvotra.android.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.car.R;
import com.alvotra.common.databinding.LayoutHeaderBindingBinding;
import com.alvotra.common.model.DataOwnerCarInfo;
import com.alvotra.common.view.widget.TitleBarOption;

public abstract class ActivityCarBaseInfoBinding extends ViewDataBinding {
  @NonNull
  public final LayoutHeaderBindingBinding header;

  @Bindable
  protected TitleBarOption mOption;

  @Bindable
  protected DataOwnerCarInfo.OwnerCar mCar;

  /**
   * header must be assigned before setContainedBinding is called, because that call receives the
   * field's value.
   */
  protected ActivityCarBaseInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutHeaderBindingBinding header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    setContainedBinding(this.header);
  }

  /**
   * Accepts null; the concrete binding passes the value to the header unchanged.
   */
  public abstract void setOption(@Nullable TitleBarOption option);

  @Nullable
  public TitleBarOption getOption() {
    return mOption;
  }

  /**
   * Accepts null; the concrete binding then writes null-derived text into the detail views.
   */
  public abstract void setCar(@Nullable DataOwnerCarInfo.OwnerCar car);

  @Nullable
  public DataOwnerCarInfo.OwnerCar getCar() {
    return mCar;
  }

  @NonNull
  public static ActivityCarBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCarBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload reaches activity_car_base_info here or in the twin below.
    return ViewDataBinding.<ActivityCarBaseInfoBinding>inflateInternal(inflater, R.layout.activity_car_base_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCarBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCarBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The new view has no parent; the caller attaches it.
    return ViewDataBinding.<ActivityCarBaseInfoBinding>inflateInternal(inflater, R.layout.activity_car_base_info, null, false, component);
  }

  public static ActivityCarBaseInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarBaseInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from activity_car_base_info.
    return (ActivityCarBaseInfoBinding)bind(component, view, R.layout.activity_car_base_info);
  }
}
