/*
 * Typed view holder for the activity_new_car_info layout. It holds two edit fields, an image, a
 * seat row, a skeleton layout, four text views and the included header binding, plus one bindable
 * TitleBarOption. The constructor stores every reference and registers the header as a child
 * binding. The inflate and bind overloads resolve to ViewDataBinding with this layout id. Setting
 * the option and pushing it into the header are left to the generated subclass.
 */
package com.alvotra.android.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.car.R;
import com.alvotra.common.databinding.LayoutHeaderBindingBinding;
import com.alvotra.common.view.widget.SkeletonLayout;
import com.alvotra.common.view.widget.TitleBarOption;

/**
 * Binding for activity_new_car_info.
 */
public abstract class ActivityNewCarInfoBinding extends ViewDataBinding {
  @NonNull
  public final EditText editOwnerName;

  @NonNull
  public final EditText etVehiclePlate;

  @NonNull
  public final LayoutHeaderBindingBinding header;

  @NonNull
  public final ImageView ivCarOwner;

  @NonNull
  public final LinearLayout rowCarSeat;

  @NonNull
  public final SkeletonLayout skeletonLayout;

  @NonNull
  public final TextView tvCarLocation;

  @NonNull
  public final TextView tvCarModel;

  @NonNull
  public final TextView tvCarSeat;

  @NonNull
  public final TextView tvVehiclePlate;

  @Bindable
  protected TitleBarOption mOption;

  /**
   * The parameters are in alphabetical order of field name, so they do not follow the slot numbers
   * the subclass maps them from. For example, header comes third but is slot 1.
   */
  protected ActivityNewCarInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editOwnerName,
      EditText etVehiclePlate,
      LayoutHeaderBindingBinding header,
      ImageView ivCarOwner,
      LinearLayout rowCarSeat,
      SkeletonLayout skeletonLayout,
      TextView tvCarLocation,
      TextView tvCarModel,
      TextView tvCarSeat,
      TextView tvVehiclePlate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editOwnerName = editOwnerName;
    this.etVehiclePlate = etVehiclePlate;
    this.header = header;
    // Registers header as a child binding so that rebinding requested on it is routed through this
    // binding.
    setContainedBinding(this.header);
    this.ivCarOwner = ivCarOwner;
    this.rowCarSeat = rowCarSeat;
    this.skeletonLayout = skeletonLayout;
    this.tvCarLocation = tvCarLocation;
    this.tvCarModel = tvCarModel;
    this.tvCarSeat = tvCarSeat;
    this.tvVehiclePlate = tvVehiclePlate;
  }

  public abstract void setOption(@Nullable TitleBarOption option);

  @Nullable
  public TitleBarOption getOption() {
    return mOption;
  }

  @NonNull
  public static ActivityNewCarInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Convenience form that uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewCarInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewCarInfoBinding>inflateInternal(inflater, R.layout.activity_new_car_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewCarInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewCarInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes null as the parent and false for attach, so the returned root is detached.
    return ViewDataBinding.<ActivityNewCarInfoBinding>inflateInternal(inflater, R.layout.activity_new_car_info, null, false, component);
  }

  public static ActivityNewCarInfoBinding bind(@NonNull View view) {
    // Binds to an existing view tree of this layout rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewCarInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNewCarInfoBinding)bind(component, view, R.layout.activity_new_car_info);
  }
}
