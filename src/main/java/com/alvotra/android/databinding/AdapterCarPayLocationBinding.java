/*
 * Declares typed view handles and two bindable variables, an item and a click handler, for the
 * adapter_car_pay_location layout, and leaves the setters to a subclass. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with that layout id. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.alvotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.R;
import com.alvotra.android.activity.adapter.CarPayedLocationAdapter;
import com.alvotra.common.model.DataCarModule;

public abstract class AdapterCarPayLocationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvPlace;

  @NonNull
  public final TextView tvSnippet;

  /**
   * Protected so the subclass setter can assign it; the getter returns whatever was last set, null
   * included.
   */
  @Bindable
  protected DataCarModule.LocationWithHandoverTime mItem;

  @Bindable
  protected CarPayedLocationAdapter.ClickHandler mHandler;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the four views come
   * from the subclass's slot array.
   */
  protected AdapterCarPayLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivArrow, TextView tvIndex, TextView tvPlace, TextView tvSnippet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.tvIndex = tvIndex;
    this.tvPlace = tvPlace;
    this.tvSnippet = tvSnippet;
  }

  public abstract void setItem(@Nullable DataCarModule.LocationWithHandoverTime item);

  @Nullable
  public DataCarModule.LocationWithHandoverTime getItem() {
    return mItem;
  }

  public abstract void setHandler(@Nullable CarPayedLocationAdapter.ClickHandler handler);

  @Nullable
  public CarPayedLocationAdapter.ClickHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static AdapterCarPayLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, a non-null root supplies layout parameters, and attachToRoot true
    // also adds the new view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterCarPayLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterCarPayLocationBinding>inflateInternal(inflater, R.layout.adapter_car_pay_location, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterCarPayLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterCarPayLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the view gets no parent layout parameters and is not attached
    // anywhere.
    return ViewDataBinding.<AdapterCarPayLocationBinding>inflateInternal(inflater, R.layout.adapter_car_pay_location, null, false, component);
  }

  public static AdapterCarPayLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterCarPayLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated from this layout instead of inflating a new one; the
    // cast relies on that layout id.
    return (AdapterCarPayLocationBinding)bind(component, view, R.layout.adapter_car_pay_location);
  }
}
