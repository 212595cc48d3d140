/*
 * Declares the view references for the fuel-modification order screen, including an included
 * header binding and the bindable title-bar option, and offers static helpers to inflate
 * activity_order_modify_fuel or attach to a view already inflated from it. The protected
 * constructor takes the base-class arguments followed by fifteen views in a fixed order and stores
 * each one in its final field. The concrete subclass must implement setOption and keep mOption in
 * sync, since getOption only returns that field. The overloads without a component pass
 * DataBindingUtil's default component on to the deprecated overloads, which call ViewDataBinding's
 * internal inflate or bind.
 */
package com.alvotra.android.order_detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.order_detail.R;
import com.alvotra.common.databinding.LayoutHeaderBindingBinding;
import com.alvotra.common.view.widget.SkeletonLayout;
import com.alvotra.common.view.widget.TitleBarOption;

public abstract class ActivityOrderModifyFuelBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnModifyFueAccept;

  @NonNull
  public final TextView btnModifyFueReject;

  @NonNull
  public final Button btnModifyFuelSubmit;

  /**
   * Unlike the renter screen, this layout exposes its included header as header rather than
   * layoutHeader.
   */
  @NonNull
  public final LayoutHeaderBindingBinding header;

  @NonNull
  public final LinearLayout layoutModifyFueProcessBtnGroup;

  @NonNull
  public final LinearLayout llDecidedOrderModifyFuel;

  @NonNull
  public final LinearLayout llFuelTypeOriginalOrderModifyFuel;

  @NonNull
  public final SkeletonLayout skeletonLayout;

  @NonNull
  public final TextView tvFuelTypeNewOrderModifyFuel;

  @NonNull
  public final TextView tvFuelTypeOriginalOrderModifyFuel;

  @NonNull
  public final TextView tvMileageOrderModifyFuel;

  @NonNull
  public final TextView tvOriginalLocationOrderModifyFuel;

  @NonNull
  public final TextView tvTitleMileageOrderModifyFuel;

  @NonNull
  public final TextView tvTitleOrderModifyFuel;

  @NonNull
  public final TextView tvTitleOriginalLocationOrderModifyFuel;

  /**
   * Set through the subclass's setOption and read back through getOption; it stays null until an
   * option is assigned.
   */
  @Bindable
  protected TitleBarOption mOption;

  protected ActivityOrderModifyFuelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnModifyFueAccept, TextView btnModifyFueReject,
      Button btnModifyFuelSubmit, LayoutHeaderBindingBinding header,
      LinearLayout layoutModifyFueProcessBtnGroup, LinearLayout llDecidedOrderModifyFuel,
      LinearLayout llFuelTypeOriginalOrderModifyFuel, SkeletonLayout skeletonLayout,
      TextView tvFuelTypeNewOrderModifyFuel, TextView tvFuelTypeOriginalOrderModifyFuel,
      TextView tvMileageOrderModifyFuel, TextView tvOriginalLocationOrderModifyFuel,
      TextView tvTitleMileageOrderModifyFuel, TextView tvTitleOrderModifyFuel,
      TextView tvTitleOriginalLocationOrderModifyFuel) {
    // The local field count passed here sets how many child objects the base class will observe
    // for changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnModifyFueAccept = btnModifyFueAccept;
    this.btnModifyFueReject = btnModifyFueReject;
    this.btnModifyFuelSubmit = btnModifyFuelSubmit;
    this.header = header;
    // Only the header is registered as a contained binding; every other field is a plain view with
    // no change tracking.
    setContainedBinding(this.header);
    this.layoutModifyFueProcessBtnGroup = layoutModifyFueProcessBtnGroup;
    this.llDecidedOrderModifyFuel = llDecidedOrderModifyFuel;
    this.llFuelTypeOriginalOrderModifyFuel = llFuelTypeOriginalOrderModifyFuel;
    this.skeletonLayout = skeletonLayout;
    this.tvFuelTypeNewOrderModifyFuel = tvFuelTypeNewOrderModifyFuel;
    this.tvFuelTypeOriginalOrderModifyFuel = tvFuelTypeOriginalOrderModifyFuel;
    this.tvMileageOrderModifyFuel = tvMileageOrderModifyFuel;
    this.tvOriginalLocationOrderModifyFuel = tvOriginalLocationOrderModifyFuel;
    this.tvTitleMileageOrderModifyFuel = tvTitleMileageOrderModifyFuel;
    this.tvTitleOrderModifyFuel = tvTitleOrderModifyFuel;
    this.tvTitleOriginalLocationOrderModifyFuel = tvTitleOriginalLocationOrderModifyFuel;
  }

  /**
   * Abstract so the subclass can mark its own dirty state and request a rebind when the option
   * changes.
   */
  public abstract void setOption(@Nullable TitleBarOption option);

  @Nullable
  public TitleBarOption getOption() {
    return mOption;
  }

  @NonNull
  public static ActivityOrderModifyFuelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component, then delegates to the overload that takes an explicit
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_order_modify_fuel, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityOrderModifyFuelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflating with this layout id is what makes the internal call return this binding type.
    return ViewDataBinding.<ActivityOrderModifyFuelBinding>inflateInternal(inflater, R.layout.activity_order_modify_fuel, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderModifyFuelBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form for when no parent is known, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_order_modify_fuel, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityOrderModifyFuelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attachment returns a detached root view that the caller must add to a
    // parent or set as content.
    return ViewDataBinding.<ActivityOrderModifyFuelBinding>inflateInternal(inflater, R.layout.activity_order_modify_fuel, null, false, component);
  }

  @NonNull
  public static ActivityOrderModifyFuelBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static ActivityOrderModifyFuelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from activity_order_modify_fuel for the cast to this type to hold.
    return (ActivityOrderModifyFuelBinding)bind(component, view, R.layout.activity_order_modify_fuel);
  }
}
