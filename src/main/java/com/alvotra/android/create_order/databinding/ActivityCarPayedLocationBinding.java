/*
 * Describes the activity_car_payed_location screen: final references to its views, the binding of
 * an included header layout, and one bindable TitleBarOption variable. The static inflate and bind
 * overloads fetch DataBindingUtil's default component when none is given and pass the layout id to
 * ViewDataBinding. Callers set the option through setOption. The concrete subclass in this package
 * implements it by marking the option dirty and handing it to the header during the next rebind.
 */
package com.alvotra.android.create_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvotra.common.databinding.LayoutHeaderBindingBinding;
import com.alvotra.common.view.widget.TitleBarOption;

public abstract class ActivityCarPayedLocationBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ConstraintLayout clBottomSheet;

  /**
   * A binding of the included header layout rather than a plain view, so the header's own views
   * and variables are reached through it.
   */
  @NonNull
  public final LayoutHeaderBindingBinding header;

  @NonNull
  public final ImageButton ibMyLocation;

  @NonNull
  public final View lineHandoverTime;

  @NonNull
  public final RecyclerView recyclerViewAllLocations;

  @NonNull
  public final TextView tvHandoverTime;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @Bindable
  protected TitleBarOption mOption;

  protected ActivityCarPayedLocationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnConfirm, ConstraintLayout clBottomSheet,
      LayoutHeaderBindingBinding header, ImageButton ibMyLocation, View lineHandoverTime,
      RecyclerView recyclerViewAllLocations, TextView tvHandoverTime, View viewLine1,
      View viewLine2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.clBottomSheet = clBottomSheet;
    this.header = header;
    // Registers the header as a contained child, so rebind requests it raises go through this
    // binding and run in the same pass.
    setContainedBinding(this.header);
    this.ibMyLocation = ibMyLocation;
    this.lineHandoverTime = lineHandoverTime;
    this.recyclerViewAllLocations = recyclerViewAllLocations;
    this.tvHandoverTime = tvHandoverTime;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  /**
   * Abstract here; the subclass stores the value, flags it dirty and schedules a rebind.
   */
  public abstract void setOption(@Nullable TitleBarOption option);

  @Nullable
  public TitleBarOption getOption() {
    // Returns the last value given to setOption, or null if none was set.
    return mOption;
  }

  @NonNull
  public static ActivityCarPayedLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_car_payed_location, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityCarPayedLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view stays detached and the caller places it.
    return ViewDataBinding.<ActivityCarPayedLocationBinding>inflateInternal(inflater, com.alvotra.android.create_order.R.layout.activity_car_payed_location, null, false, component);
  }

  @NonNull
  public static ActivityCarPayedLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Lets the caller choose the parent and whether the inflated view is attached to it.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_car_payed_location, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityCarPayedLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCarPayedLocationBinding>inflateInternal(inflater, com.alvotra.android.create_order.R.layout.activity_car_payed_location, root, attachToRoot, component);
  }

  public static ActivityCarPayedLocationBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityCarPayedLocationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view should be the root of
    // activity_car_payed_location.
    return (ActivityCarPayedLocationBinding)bind(component, view, com.alvotra.android.create_order.R.layout.activity_car_payed_location);
  }
}
