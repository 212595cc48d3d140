/*
 * Declares the view references and the bindable title-bar option for the renter order-detail
 * screen, and offers static ways to inflate the activity_order_detail_renter layout or attach to a
 * view already inflated from it. Each inflate or bind overload without a component passes
 * DataBindingUtil's default component on to the overload that takes one, and those reach
 * ViewDataBinding's internal inflate or bind with this layout id. The concrete subclass fills the
 * final fields through the protected constructor and implements setOption, which stores the value
 * that getOption returns.
 */
package com.alvotra.android.order_detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.order_detail.R;
import com.alvotra.android.order_detail.view.widget.PPOrderCommonView;
import com.alvotra.android.order_detail.view.widget.PPOrderFirstTaskView;
import com.alvotra.android.order_detail.view.widget.PPOrderGuideAndAssistView;
import com.alvotra.android.order_detail.view.widget.PPOrderStatusView;
import com.alvotra.common.databinding.LayoutHeaderBindingBinding;
import com.alvotra.common.view.widget.PPPullRefreshHeaderView;
import com.alvotra.common.view.widget.SkeletonLayout;
import com.alvotra.common.view.widget.TitleBarOption;

public abstract class ActivityOrderDetailRenterBinding extends ViewDataBinding {
  @NonNull
  public final LayoutHeaderBindingBinding layoutHeader;

  @NonNull
  public final PPOrderCommonView layoutOrderCommon;

  @NonNull
  public final PPOrderGuideAndAssistView layoutOrderGuideAssist;

  @NonNull
  public final PPOrderStatusView layoutOrderStatus;

  @NonNull
  public final PPOrderFirstTaskView layoutOrderTask;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final PPPullRefreshHeaderView refreshHeaderView;

  @NonNull
  public final SkeletonLayout skeletonLayout;

  @NonNull
  public final TextView tvOrderInsurance;

  /**
   * Holds the option pushed into the included header; the subclass's setOption writes it, and
   * getOption only reads it.
   */
  @Bindable
  protected TitleBarOption mOption;

  protected ActivityOrderDetailRenterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutHeaderBindingBinding layoutHeader,
      PPOrderCommonView layoutOrderCommon, PPOrderGuideAndAssistView layoutOrderGuideAssist,
      PPOrderStatusView layoutOrderStatus, PPOrderFirstTaskView layoutOrderTask,
      NestedScrollView nestedScrollView, PPPullRefreshHeaderView refreshHeaderView,
      SkeletonLayout skeletonLayout, TextView tvOrderInsurance) {
    // The local field count tells the base class how many child objects it observes; the subclass
    // passes 1 for the header.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutHeader = layoutHeader;
    // Registers the header as a contained binding so its changes reach this binding's
    // onFieldChange and its rebinds can be driven from here.
    setContainedBinding(this.layoutHeader);
    this.layoutOrderCommon = layoutOrderCommon;
    this.layoutOrderGuideAssist = layoutOrderGuideAssist;
    this.layoutOrderStatus = layoutOrderStatus;
    this.layoutOrderTask = layoutOrderTask;
    this.nestedScrollView = nestedScrollView;
    this.refreshHeaderView = refreshHeaderView;
    this.skeletonLayout = skeletonLayout;
    this.tvOrderInsurance = tvOrderInsurance;
  }

  public abstract void setOption(@Nullable TitleBarOption option);

  @Nullable
  public TitleBarOption getOption() {
    return mOption;
  }

  @NonNull
  public static ActivityOrderDetailRenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_order_detail_renter, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityOrderDetailRenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class the library builds, so the cast through the type
    // parameter holds only for this layout.
    return ViewDataBinding.<ActivityOrderDetailRenterBinding>inflateInternal(inflater, R.layout.activity_order_detail_renter, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderDetailRenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_order_detail_renter, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityOrderDetailRenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false for attachment means the returned root view is not added to
    // any parent.
    return ViewDataBinding.<ActivityOrderDetailRenterBinding>inflateInternal(inflater, R.layout.activity_order_detail_renter, null, false, component);
  }

  @NonNull
  public static ActivityOrderDetailRenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static ActivityOrderDetailRenterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from this layout; the result is cast to
    // this type.
    return (ActivityOrderDetailRenterBinding)bind(component, view, R.layout.activity_order_detail_renter);
  }
}
