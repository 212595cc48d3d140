/*
 * Abstract binding for the accept/reject layout: it holds the two button text views and two
 * bindable variables, an owner order item and a click handler, and offers static inflate and bind
 * entry points. Each overload without a component passes DataBindingUtil.getDefaultComponent() to
 * the matching overload, which calls ViewDataBinding.inflateInternal or bind with
 * layout_owner_order_accept_reject. The setters are abstract, so the concrete binding can record
 * what changed and schedule a rebind. The getters only return the protected fields that those
 * setters write.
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

import com.alvotra.android.carowner_order.model.bean.DataOwnerOrderList;
import com.alvotra.android.carowner_order.view.adapter.CarOrderDetailAdapter;

public abstract class LayoutOwnerOrderAcceptRejectBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAcceptOwnerOrderNew;

  @NonNull
  public final TextView btnRejectOwnerOrderNew;

  /**
   * Holds the order last passed to setOwnerOrder. The click callbacks forward it as it is, so a
   * click before any order is set passes null to the handler.
   */
  @Bindable
  protected DataOwnerOrderList.OwnerOrderItem mOwnerOrder;

  /**
   * Read by the concrete binding at click time rather than at bind time. While it is null, taps on
   * either button do nothing.
   */
  @Bindable
  protected CarOrderDetailAdapter.ClickHandler mClickHandler;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the concrete subclass
   * passes 0. Both views must already be resolved from the inflated layout, because the fields are
   * final and marked non-null.
   */
  protected LayoutOwnerOrderAcceptRejectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnAcceptOwnerOrderNew, TextView btnRejectOwnerOrderNew) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAcceptOwnerOrderNew = btnAcceptOwnerOrderNew;
    this.btnRejectOwnerOrderNew = btnRejectOwnerOrderNew;
  }

  public abstract void setOwnerOrder(@Nullable DataOwnerOrderList.OwnerOrderItem ownerOrder);

  @Nullable
  public DataOwnerOrderList.OwnerOrderItem getOwnerOrder() {
    return mOwnerOrder;
  }

  public abstract void setClickHandler(@Nullable CarOrderDetailAdapter.ClickHandler clickHandler);

  @Nullable
  public CarOrderDetailAdapter.ClickHandler getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static LayoutOwnerOrderAcceptRejectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOwnerOrderAcceptRejectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component may be null. The layout resource decides which binding class data binding creates,
    // and the result is cast to this type.
    return ViewDataBinding.<LayoutOwnerOrderAcceptRejectBinding>inflateInternal(inflater, com.alvotra.android.carowner_order.R.layout.layout_owner_order_accept_reject, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutOwnerOrderAcceptRejectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOwnerOrderAcceptRejectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutOwnerOrderAcceptRejectBinding>inflateInternal(inflater, com.alvotra.android.carowner_order.R.layout.layout_owner_order_accept_reject, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static LayoutOwnerOrderAcceptRejectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOwnerOrderAcceptRejectBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutOwnerOrderAcceptRejectBinding)bind(component, view, com.alvotra.android.carowner_order.R.layout.layout_owner_order_accept_reject);
  }
}
