/*
 * Abstract binding for the delivery-service choice layout, holding a tip row, a save text view and
 * two OrderChoiceTakeDeliveryCarServiceItemView fields, and offering static inflate and bind
 * factories. The constructor only stores the views it is given; a subclass supplies them from its
 * mapped slots and implements the binding logic. The shorter inflate and bind overloads pass
 * DataBindingUtil's default component to the deprecated overloads that take it explicitly.
 */
package com.alvotra.android.create_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.create_order.R;
import com.alvotra.android.widget.order.OrderChoiceTakeDeliveryCarServiceItemView;

/**
 * Binding for activity_deliver_car_service_choice.
 */
public abstract class ActivityDeliverCarServiceChoiceBinding extends ViewDataBinding {
  /**
   * Public final view references, each set once by the constructor and marked non-null for
   * callers.
   */
  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final OrderChoiceTakeDeliveryCarServiceItemView viewDeliverDeliverCarService;

  @NonNull
  public final OrderChoiceTakeDeliveryCarServiceItemView viewTakeDeliverCarService;

  /**
   * _localFieldCount is the number of observable fields the subclass watches, handed straight to
   * ViewDataBinding.
   */
  protected ActivityDeliverCarServiceChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llTip,
      TextView tvSave,
      OrderChoiceTakeDeliveryCarServiceItemView viewDeliverDeliverCarService,
      OrderChoiceTakeDeliveryCarServiceItemView viewTakeDeliverCarService) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTip = llTip;
    this.tvSave = tvSave;
    this.viewDeliverDeliverCarService = viewDeliverDeliverCarService;
    this.viewTakeDeliverCarService = viewTakeDeliverCarService;
  }

  @NonNull
  public static ActivityDeliverCarServiceChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the returned view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeliverCarServiceChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_deliver_car_service_choice and returns its
    // binding cast to this type.
    return ViewDataBinding.<ActivityDeliverCarServiceChoiceBinding>inflateInternal(inflater, R.layout.activity_deliver_car_service_choice, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeliverCarServiceChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the layout_* attributes on the layout's root element.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeliverCarServiceChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeliverCarServiceChoiceBinding>inflateInternal(inflater, R.layout.activity_deliver_car_service_choice, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static ActivityDeliverCarServiceChoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeliverCarServiceChoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind picks the binding from the layout id; the cast to this type holds only
    // for a view of activity_deliver_car_service_choice.
    return (ActivityDeliverCarServiceChoiceBinding)bind(component, view, R.layout.activity_deliver_car_service_choice);
  }
}
