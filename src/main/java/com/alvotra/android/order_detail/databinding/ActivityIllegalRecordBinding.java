/*
 * Exposes the views of the activity_illegal_record layout as final fields and holds one bindable
 * TitleBarOption variable, read through getOption. Every static inflate and bind overload ends in
 * a ViewDataBinding call keyed by R.layout.activity_illegal_record, which returns a concrete
 * subclass such as ActivityIllegalRecordBindingImpl. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent(). The header field is itself the binding of an
 * included layout, so the constructor ties it to this one.
 */
package com.alvotra.android.order_detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvotra.android.order_detail.R;
import com.alvotra.common.databinding.LayoutHeaderBindingBinding;
import com.alvotra.common.view.widget.PPPullRefreshHeaderView;
import com.alvotra.common.view.widget.SkeletonLayout;
import com.alvotra.common.view.widget.TitleBarOption;

public abstract class ActivityIllegalRecordBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnAdd;

  @NonNull
  public final LayoutHeaderBindingBinding header;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PPPullRefreshHeaderView refreshHeaderView;

  @NonNull
  public final SkeletonLayout skeletonLayout;

  /**
   * Written only by the subclass's setOption; getOption returns it unchanged, and it is null until
   * set.
   */
  @Bindable
  protected TitleBarOption mOption;

  protected ActivityIllegalRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnAdd, LayoutHeaderBindingBinding header, RecyclerView recyclerView,
      PPPullRefreshHeaderView refreshHeaderView, SkeletonLayout skeletonLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.header = header;
    // Registers the included header binding as nested inside this one, so the header's rebind
    // requests are routed through this parent binding.
    setContainedBinding(this.header);
    this.recyclerView = recyclerView;
    this.refreshHeaderView = refreshHeaderView;
    this.skeletonLayout = skeletonLayout;
  }

  /**
   * ActivityIllegalRecordBindingImpl implements this by storing the value, setting its dirty bit
   * and requesting a rebind.
   */
  public abstract void setOption(@Nullable TitleBarOption option);

  @Nullable
  public TitleBarOption getOption() {
    return mOption;
  }

  @NonNull
  public static ActivityIllegalRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIllegalRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root only supplies layout parameters and the inflated view is
    // not added to it, as with LayoutInflater.
    return ViewDataBinding.<ActivityIllegalRecordBinding>inflateInternal(inflater, R.layout.activity_illegal_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIllegalRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIllegalRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no parent layout parameters and stays
    // detached.
    return ViewDataBinding.<ActivityIllegalRecordBinding>inflateInternal(inflater, R.layout.activity_illegal_record, null, false, component);
  }

  public static ActivityIllegalRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIllegalRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root inflated from activity_illegal_record, since the lookup is keyed
    // by that layout id; the result is cast to this type.
    return (ActivityIllegalRecordBinding)bind(component, view, R.layout.activity_illegal_record);
  }
}
