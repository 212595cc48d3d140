package com.alvotra.android.carowner_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.carowner_order.R;
import com.alvotra.android.carowner_order.view.widget.OrderTypeMenuLayout;

/**
 * Binding for layout_car_info_order_manager that exposes its five order-type menu views. Every
 * field is non-null once bound.
 */
public abstract class LayoutCarInfoOrderManagerBinding extends ViewDataBinding {
  @NonNull
  public final OrderTypeMenuLayout layoutOrderCancelReject;

  @NonNull
  public final OrderTypeMenuLayout layoutOrderComment;

  @NonNull
  public final OrderTypeMenuLayout layoutOrderDoing;

  @NonNull
  public final OrderTypeMenuLayout layoutOrderDone;

  @NonNull
  public final OrderTypeMenuLayout layoutOrderPending;

  /**
   * Argument order matters: subclasses pass the views as cancel/reject, comment, doing, done,
   * pending.
   */
  protected LayoutCarInfoOrderManagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OrderTypeMenuLayout layoutOrderCancelReject,
      OrderTypeMenuLayout layoutOrderComment, OrderTypeMenuLayout layoutOrderDoing,
      OrderTypeMenuLayout layoutOrderDone, OrderTypeMenuLayout layoutOrderPending) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutOrderCancelReject = layoutOrderCancelReject;
    this.layoutOrderComment = layoutOrderComment;
    this.layoutOrderDoing = layoutOrderDoing;
    this.layoutOrderDone = layoutOrderDone;
    this.layoutOrderPending = layoutOrderPending;
  }

  @NonNull
  public static LayoutCarInfoOrderManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component set in DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors in projects that don't
   * use Data Binding yet. It is a developer API and can change in the next versions.
   */
  @Deprecated
  @NonNull
  public static LayoutCarInfoOrderManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_car_info_order_manager under root, attaching only if attachToRoot is true.
    return ViewDataBinding.<LayoutCarInfoOrderManagerBinding>inflateInternal(inflater, R.layout.layout_car_info_order_manager, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCarInfoOrderManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors in projects that don't
   * use Data Binding yet. It is a developer API and can change in the next versions.
   */
  @Deprecated
  @NonNull
  public static LayoutCarInfoOrderManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root's layout params from the XML are not applied.
    return ViewDataBinding.<LayoutCarInfoOrderManagerBinding>inflateInternal(inflater, R.layout.layout_car_info_order_manager, null, false, component);
  }

  /**
   * view must be the root of a layout_car_info_order_manager inflation, or the cast and binding
   * lookup fail.
   */
  public static LayoutCarInfoOrderManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors in projects that don't
   * use Data Binding yet. It is a developer API and can change in the next versions.
   */
  @Deprecated
  public static LayoutCarInfoOrderManagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of the base bind call to this binding type.
    return (LayoutCarInfoOrderManagerBinding)bind(component, view, R.layout.layout_car_info_order_manager);
  }
}
