/*
 * Holds typed references to the views of the renter-management settings layout, the binding of its
 * included header, and one bindable TitleBarOption. Callers get an instance from the static
 * inflate or bind factories. These resolve the activity_renter_management_setting layout and
 * return the concrete subclass that the data binding library pairs with it. The constructor stores
 * each view once, so the public fields stay fixed for the life of the binding. setOption is
 * abstract here; the subclass pushes the option into the header.
 */
package com.alvotra.android.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class ActivityRenterManagementSettingBinding extends ViewDataBinding {
  /**
   * Binding of the included header layout. The constructor registers it through
   * setContainedBinding, so it is handled as a child of this binding rather than on its own.
   */
  @NonNull
  public final LayoutHeaderBindingBinding layoutHeader;

  @NonNull
  public final LinearLayout llRenterManageSettingDiscountPrice;

  @NonNull
  public final LinearLayout llRenterManageSettingGlobalDiscount;

  @NonNull
  public final LinearLayout llRenterManageSettingGlobalPrice;

  @NonNull
  public final SkeletonLayout skeletonLayout;

  @NonNull
  public final TextView tvRenterManageSettingDiscountPrice;

  @NonNull
  public final TextView tvRenterManageSettingGlobalDiscount;

  @NonNull
  public final TextView tvRenterManageSettingGlobalPrice;

  @NonNull
  public final TextView tvRenterManageSettingSave;

  @Bindable
  protected TitleBarOption mOption;

  protected ActivityRenterManagementSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutHeaderBindingBinding layoutHeader,
      LinearLayout llRenterManageSettingDiscountPrice,
      LinearLayout llRenterManageSettingGlobalDiscount,
      LinearLayout llRenterManageSettingGlobalPrice, SkeletonLayout skeletonLayout,
      TextView tvRenterManageSettingDiscountPrice, TextView tvRenterManageSettingGlobalDiscount,
      TextView tvRenterManageSettingGlobalPrice, TextView tvRenterManageSettingSave) {
    // The local field count is the number of observable fields the subclass tracks; the header
    // binding counts as one.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutHeader = layoutHeader;
    // Must come after the assignment, because setContainedBinding acts on the field's value and
    // marks the header binding as contained by this one.
    setContainedBinding(this.layoutHeader);
    this.llRenterManageSettingDiscountPrice = llRenterManageSettingDiscountPrice;
    this.llRenterManageSettingGlobalDiscount = llRenterManageSettingGlobalDiscount;
    this.llRenterManageSettingGlobalPrice = llRenterManageSettingGlobalPrice;
    this.skeletonLayout = skeletonLayout;
    this.tvRenterManageSettingDiscountPrice = tvRenterManageSettingDiscountPrice;
    this.tvRenterManageSettingGlobalDiscount = tvRenterManageSettingGlobalDiscount;
    this.tvRenterManageSettingGlobalPrice = tvRenterManageSettingGlobalPrice;
    this.tvRenterManageSettingSave = tvRenterManageSettingSave;
  }

  /**
   * The subclass stores the option, flags it dirty and schedules a rebind that forwards it to
   * layoutHeader.
   */
  public abstract void setOption(@Nullable TitleBarOption option);

  @Nullable
  public TitleBarOption getOption() {
    return mOption;
  }

  @NonNull
  public static ActivityRenterManagementSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default binding component set through DataBindingUtil, if any.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_renter_management_setting, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityRenterManagementSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding for its root view. When
    // attachToRoot is true, the inflated view is added to root.
    return ViewDataBinding.<ActivityRenterManagementSettingBinding>inflateInternal(inflater, R.layout.activity_renter_management_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRenterManagementSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_renter_management_setting, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityRenterManagementSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the caller must add the returned root view to a container itself.
    return ViewDataBinding.<ActivityRenterManagementSettingBinding>inflateInternal(inflater, R.layout.activity_renter_management_setting, null, false, component);
  }

  public static ActivityRenterManagementSettingBinding bind(@NonNull View view) {
    // For a view hierarchy already inflated from this layout, again using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityRenterManagementSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library finds or creates the binding for the view using this layout id. The cast holds
    // only when the view was inflated from activity_renter_management_setting.
    return (ActivityRenterManagementSettingBinding)bind(component, view, R.layout.activity_renter_management_setting);
  }
}
