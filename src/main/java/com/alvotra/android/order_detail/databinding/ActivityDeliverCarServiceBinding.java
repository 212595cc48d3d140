/*
 * Gives typed access to activity_deliver_car_service: an ImageButton btnLeft, a MagicIndicator and
 * a ViewPager, with no bindable variables and no included layouts. Every inflate and bind overload
 * resolves R.layout.activity_deliver_car_service through ViewDataBinding. The shorter forms supply
 * DataBindingUtil's default component. The indicator and ViewPager are exposed as plain fields, so
 * connecting them to each other and to content is left to the caller.
 */
package com.alvotra.android.order_detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.alvotra.android.order_detail.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for activity_deliver_car_service.
 */
public abstract class ActivityDeliverCarServiceBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnLeft;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ViewPager vpContentDeliverCarService;

  protected ActivityDeliverCarServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnLeft,
      MagicIndicator indicator,
      ViewPager vpContentDeliverCarService) {
    // The count of observed local fields goes to the base class; the implementation passes zero,
    // since nothing here is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.indicator = indicator;
    this.vpContentDeliverCarService = vpContentDeliverCarService;
  }

  @NonNull
  public static ActivityDeliverCarServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the inflated layout to root; false only takes layout parameters from
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeliverCarServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeliverCarServiceBinding>inflateInternal(inflater, R.layout.activity_deliver_car_service, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeliverCarServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root view is not yet in any hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeliverCarServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeliverCarServiceBinding>inflateInternal(inflater, R.layout.activity_deliver_car_service, null, false, component);
  }

  public static ActivityDeliverCarServiceBinding bind(@NonNull View view) {
    // Expects the root view of an inflated activity_deliver_car_service layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeliverCarServiceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDeliverCarServiceBinding)bind(component, view, R.layout.activity_deliver_car_service);
  }
}
