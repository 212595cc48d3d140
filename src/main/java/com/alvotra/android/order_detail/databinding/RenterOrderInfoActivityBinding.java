/*
 * Declares the typed view fields for the activity_renter_order_info layout, plus static factories
 * that inflate or bind that layout. The concrete subclass supplies setOption and the rebinding
 * logic. The header field is a nested binding of an included layout, linked as contained so it
 * follows this binding. mOption holds the title bar option that the subclass hands to the header.
 */
package com.alvotra.android.order_detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.order_detail.R;
import com.alvotra.common.databinding.LayoutHeaderBindingBinding;
import com.alvotra.common.view.widget.PPPullRefreshHeaderView;
import com.alvotra.common.view.widget.SkeletonLayout;
import com.alvotra.common.view.widget.TitleBarOption;

public abstract class RenterOrderInfoActivityBinding extends ViewDataBinding {
  @NonNull
  public final LayoutHeaderBindingBinding header;

  @NonNull
  public final LinearLayout layoutOrderModuleGroup;

  @NonNull
  public final PPPullRefreshHeaderView pullscrollview;

  @NonNull
  public final SkeletonLayout skeletonLayout;

  @NonNull
  public final TextView tvContract;

  @NonNull
  public final TextView tvOrderMsg;

  @NonNull
  public final ScrollView vwData;

  /**
   * Read through getOption and written only by the subclass's setOption, which also schedules the
   * rebind that pushes it into the header.
   */
  @Bindable
  protected TitleBarOption mOption;

  protected RenterOrderInfoActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutHeaderBindingBinding header, LinearLayout layoutOrderModuleGroup,
      PPPullRefreshHeaderView pullscrollview, SkeletonLayout skeletonLayout, TextView tvContract,
      TextView tvOrderMsg, ScrollView vwData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    // Marks this binding as the header's container, so rebind requests raised by the header are
    // routed through this binding.
    setContainedBinding(this.header);
    this.layoutOrderModuleGroup = layoutOrderModuleGroup;
    this.pullscrollview = pullscrollview;
    this.skeletonLayout = skeletonLayout;
    this.tvContract = tvContract;
    this.tvOrderMsg = tvOrderMsg;
    this.vwData = vwData;
  }

  public abstract void setOption(@Nullable TitleBarOption option);

  @Nullable
  public TitleBarOption getOption() {
    return mOption;
  }

  @NonNull
  public static RenterOrderInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered with DataBindingUtil as the default; attachToRoot behaves as
    // in LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RenterOrderInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_renter_order_info under the given parent and returns the binding created
    // for it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_renter_order_info, root, attachToRoot, component);
  }

  @NonNull
  public static RenterOrderInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RenterOrderInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_renter_order_info, null, false, component);
  }

  @NonNull
  public static RenterOrderInfoActivityBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RenterOrderInfoActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binder which binding class to build for the view.
    return (RenterOrderInfoActivityBinding)bind(component, view, R.layout.activity_renter_order_info);
  }
}
