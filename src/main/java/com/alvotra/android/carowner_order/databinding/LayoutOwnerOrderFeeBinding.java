/*
 * Abstract binding for the order fee row: it holds the fee tip icon, the fee label, an
 * extra-pending note and the fee text, plus a bindable owner order and click handler. Each
 * overload without a component passes DataBindingUtil.getDefaultComponent() to the overload that
 * calls ViewDataBinding.inflateInternal or bind with layout_owner_order_fee. The setters are
 * abstract; the concrete binding uses the order for the texts and for the tip click, and reads the
 * handler only when the icon is tapped.
 */
package com.alvotra.android.carowner_order.databinding;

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

import com.alvotra.android.carowner_order.model.bean.DataOwnerOrderList;
import com.alvotra.android.carowner_order.view.adapter.CarOrderDetailAdapter;

public abstract class LayoutOwnerOrderFeeBinding extends ViewDataBinding {
  /**
   * Tapping this icon sends the order's fee-tip text to the handler.
   */
  @NonNull
  public final ImageView ivOrderFeeTip;

  /**
   * No binding expression writes to this label. It is found by its view id.
   */
  @NonNull
  public final TextView lblFee;

  @NonNull
  public final TextView tvNotPendingExtraOwnerOrder;

  @NonNull
  public final TextView tvOrderFee;

  @Bindable
  protected DataOwnerOrderList.OwnerOrderItem mOwnerOrder;

  /**
   * Used only for taps on the fee tip icon. While it is null, those taps do nothing.
   */
  @Bindable
  protected CarOrderDetailAdapter.ClickHandler mClickHandler;

  /**
   * All four views must come from the inflated layout, because the fields are final and marked
   * non-null.
   */
  protected LayoutOwnerOrderFeeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivOrderFeeTip, TextView lblFee, TextView tvNotPendingExtraOwnerOrder,
      TextView tvOrderFee) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivOrderFeeTip = ivOrderFeeTip;
    this.lblFee = lblFee;
    this.tvNotPendingExtraOwnerOrder = tvNotPendingExtraOwnerOrder;
    this.tvOrderFee = tvOrderFee;
  }

  public abstract void setClickHandler(@Nullable CarOrderDetailAdapter.ClickHandler clickHandler);

  @Nullable
  public CarOrderDetailAdapter.ClickHandler getClickHandler() {
    return mClickHandler;
  }

  public abstract void setOwnerOrder(@Nullable DataOwnerOrderList.OwnerOrderItem ownerOrder);

  @Nullable
  public DataOwnerOrderList.OwnerOrderItem getOwnerOrder() {
    return mOwnerOrder;
  }

  @NonNull
  public static LayoutOwnerOrderFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOwnerOrderFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component may be null. The layout resource decides which binding class is created, and the
    // result is cast to this type.
    return ViewDataBinding.<LayoutOwnerOrderFeeBinding>inflateInternal(inflater, com.alvotra.android.carowner_order.R.layout.layout_owner_order_fee, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutOwnerOrderFeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOwnerOrderFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutOwnerOrderFeeBinding>inflateInternal(inflater, com.alvotra.android.carowner_order.R.layout.layout_owner_order_fee, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static LayoutOwnerOrderFeeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOwnerOrderFeeBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutOwnerOrderFeeBinding)bind(component, view, com.alvotra.android.carowner_order.R.layout.layout_owner_order_fee);
  }
}
