/*
 * Declares the typed binding for layout_order_time, which shows an order's begin time, end time
 * and duration from one DataOwnerOrderList.OwnerOrderItem. The item is held in the @Bindable field
 * mOwnerOrder, and the subclass's setOwnerOrder stores it and schedules the text update. The
 * inflate and bind factories resolve to LayoutOrderTimeBindingImpl through the layout's root tag.
 */
package com.alvotra.android.carowner_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.carowner_order.R;
import com.alvotra.android.carowner_order.model.bean.DataOwnerOrderList;

public abstract class LayoutOrderTimeBinding extends ViewDataBinding {
  /**
   * lblBegin and lblEnd are labels that no expression sets; only the three tv fields receive text.
   */
  @NonNull
  public final TextView lblBegin;

  @NonNull
  public final TextView lblEnd;

  @NonNull
  public final TextView tvTimeBegin;

  @NonNull
  public final TextView tvTimeDurationRenterList;

  @NonNull
  public final TextView tvTimeEnd;

  @Bindable
  protected DataOwnerOrderList.OwnerOrderItem mOwnerOrder;

  protected LayoutOrderTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView lblBegin, TextView lblEnd, TextView tvTimeBegin, TextView tvTimeDurationRenterList,
      TextView tvTimeEnd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lblBegin = lblBegin;
    this.lblEnd = lblEnd;
    this.tvTimeBegin = tvTimeBegin;
    this.tvTimeDurationRenterList = tvTimeDurationRenterList;
    this.tvTimeEnd = tvTimeEnd;
  }

  /**
   * Null is accepted and blanks all three time texts on the next pass.
   */
  public abstract void setOwnerOrder(@Nullable DataOwnerOrderList.OwnerOrderItem ownerOrder);

  @Nullable
  public DataOwnerOrderList.OwnerOrderItem getOwnerOrder() {
    // Returns the same object last given, or null before any set.
    return mOwnerOrder;
  }

  @NonNull
  public static LayoutOrderTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutOrderTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<LayoutOrderTimeBinding>inflateInternal(inflater, R.layout.layout_order_time, parent, attachToParent, component);
  }

  @NonNull
  public static LayoutOrderTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutOrderTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutOrderTimeBinding>inflateInternal(inflater, R.layout.layout_order_time, null, false, component);
  }

  public static LayoutOrderTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOrderTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes through the mapper, which requires the root tag layout/layout_order_time_0.
    return (LayoutOrderTimeBinding)bind(component, view, R.layout.layout_order_time);
  }
}
