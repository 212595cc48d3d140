/*
 * Declares the single bindable variable of item_illegal_car_info_item, an IllegalCarItem, with a
 * getter that returns the last value set. The setter is abstract. In the implementing class it
 * stores the item, marks its dirty bit and schedules a rebind that copies the item's title and
 * subtitle into two text views. The static inflate and bind overloads route to ViewDataBinding
 * with the item_illegal_car_info_item layout id, and those without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.alvotra.android.order_detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.order_detail.R;
import com.alvotra.android.order_detail.model.bean.illegal.IllegalCarItem;

/**
 * Binding for item_illegal_car_info_item.
 */
public abstract class ItemIllegalCarInfoItemBinding extends ViewDataBinding {
  @Bindable
  protected IllegalCarItem mCarItem;

  /**
   * The subclass passes 0 because the item is not observed for field changes.
   */
  protected ItemIllegalCarInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Changes made inside an item are not watched, so the item must be set again for them to show.
   */
  public abstract void setCarItem(@Nullable IllegalCarItem carItem);

  @Nullable
  public IllegalCarItem getCarItem() {
    return mCarItem;
  }

  @NonNull
  public static ItemIllegalCarInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIllegalCarInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<ItemIllegalCarInfoItemBinding>inflateInternal(inflater, R.layout.item_illegal_car_info_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIllegalCarInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIllegalCarInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so no container layout parameters are applied.
    return ViewDataBinding.<ItemIllegalCarInfoItemBinding>inflateInternal(inflater, R.layout.item_illegal_car_info_item, null, false, component);
  }

  public static ItemIllegalCarInfoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIllegalCarInfoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_illegal_car_info_item layout.
    return (ItemIllegalCarInfoItemBinding)bind(component, view, R.layout.item_illegal_car_info_item);
  }
}
