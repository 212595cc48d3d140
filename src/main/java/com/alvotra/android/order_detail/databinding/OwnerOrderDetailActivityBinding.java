/*
 * Declares the typed handle to the owner order detail layout. It holds final fields for the
 * included header binding, the four order section widgets, the scroll view, the pull-refresh
 * header and the skeleton layout, plus a bindable TitleBarOption whose setter a subclass provides.
 * Every static inflate and bind method resolves to activity_order_detail_owner. The overloads
 * without a component argument use DataBindingUtil's default component, and the deprecated ones
 * accept the component explicitly.
 */
package com.alvotra.android.order_detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public abstract class OwnerOrderDetailActivityBinding extends ViewDataBinding {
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

  /**
   * Stored here so getOption can return it; only the subclass's setOption writes it and schedules
   * the rebind.
   */
  @Bindable
  protected TitleBarOption mOption;

  protected OwnerOrderDetailActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutHeaderBindingBinding layoutHeader,
      PPOrderCommonView layoutOrderCommon, PPOrderGuideAndAssistView layoutOrderGuideAssist,
      PPOrderStatusView layoutOrderStatus, PPOrderFirstTaskView layoutOrderTask,
      NestedScrollView nestedScrollView, PPPullRefreshHeaderView refreshHeaderView,
      SkeletonLayout skeletonLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutHeader = layoutHeader;
    // Registers the header as a child binding so that its pending changes become part of this
    // binding's rebind cycle.
    setContainedBinding(this.layoutHeader);
    this.layoutOrderCommon = layoutOrderCommon;
    this.layoutOrderGuideAssist = layoutOrderGuideAssist;
    this.layoutOrderStatus = layoutOrderStatus;
    this.layoutOrderTask = layoutOrderTask;
    this.nestedScrollView = nestedScrollView;
    this.refreshHeaderView = refreshHeaderView;
    this.skeletonLayout = skeletonLayout;
  }

  /**
   * The implementation stores the value in mOption and requests a rebind that passes it on to the
   * header.
   */
  public abstract void setOption(@Nullable TitleBarOption option);

  @Nullable
  public TitleBarOption getOption() {
    return mOption;
  }

  @NonNull
  public static OwnerOrderDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OwnerOrderDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout against root and returns the binding created for it;
    // with attachToRoot false the view only takes root's layout parameters.
    return ViewDataBinding.<OwnerOrderDetailActivityBinding>inflateInternal(inflater, R.layout.activity_order_detail_owner, root, attachToRoot, component);
  }

  @NonNull
  public static OwnerOrderDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OwnerOrderDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is not attached to any container and gets
    // no layout parameters from one.
    return ViewDataBinding.<OwnerOrderDetailActivityBinding>inflateInternal(inflater, R.layout.activity_order_detail_owner, null, false, component);
  }

  public static OwnerOrderDetailActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OwnerOrderDetailActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated; the cast assumes the view came from this layout.
    return (OwnerOrderDetailActivityBinding)bind(component, view, R.layout.activity_order_detail_owner);
  }
}
