/*
 * Abstract binding for the order summary layout: it holds the car cover image, the renter label
 * and the license, name and status text views, plus a single bindable owner order. Each overload
 * without a component passes DataBindingUtil.getDefaultComponent() to the overload that calls
 * ViewDataBinding.inflateInternal or bind with layout_owner_order_base_info. The concrete subclass
 * implements setOwnerOrder and fills the views from the order when its bindings run.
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

public abstract class LayoutOwnerOrderBaseInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCarCover;

  /**
   * No binding expression writes to this label. It is exposed because it is looked up by its view
   * id.
   */
  @NonNull
  public final TextView lblRenter;

  /**
   * Filled from the order's car license when bindings run.
   */
  @NonNull
  public final TextView tvLicense;

  /**
   * Filled from the order's rcMake value.
   */
  @NonNull
  public final TextView tvName;

  /**
   * Shows the order status string as it is, with no mapping.
   */
  @NonNull
  public final TextView tvStatus;

  /**
   * Until an order is set, the bound views receive null text.
   */
  @Bindable
  protected DataOwnerOrderList.OwnerOrderItem mOwnerOrder;

  /**
   * All five views must come from the inflated layout, because the fields are final and marked
   * non-null.
   */
  protected LayoutOwnerOrderBaseInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCarCover, TextView lblRenter, TextView tvLicense,
      TextView tvName, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCarCover = ivCarCover;
    this.lblRenter = lblRenter;
    this.tvLicense = tvLicense;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  public abstract void setOwnerOrder(@Nullable DataOwnerOrderList.OwnerOrderItem ownerOrder);

  @Nullable
  public DataOwnerOrderList.OwnerOrderItem getOwnerOrder() {
    return mOwnerOrder;
  }

  @NonNull
  public static LayoutOwnerOrderBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOwnerOrderBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component may be null. The layout resource decides which binding class is created, and the
    // result is cast to this type.
    return ViewDataBinding.<LayoutOwnerOrderBaseInfoBinding>inflateInternal(inflater, com.alvotra.android.carowner_order.R.layout.layout_owner_order_base_info, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutOwnerOrderBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOwnerOrderBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutOwnerOrderBaseInfoBinding>inflateInternal(inflater, com.alvotra.android.carowner_order.R.layout.layout_owner_order_base_info, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static LayoutOwnerOrderBaseInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOwnerOrderBaseInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutOwnerOrderBaseInfoBinding)bind(component, view, com.alvotra.android.carowner_order.R.layout.layout_owner_order_base_info);
  }
}
