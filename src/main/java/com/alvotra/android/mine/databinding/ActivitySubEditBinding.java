/*
 * Gives typed access to the views of the activity_sub_edit layout and to two bindable variables, a
 * TitleBarOption and a SubscriptionEditActivity.ClickHandler, whose setters a concrete subclass
 * supplies. Every inflate overload ends in ViewDataBinding.inflateInternal with that one layout
 * resource. Every bind overload ends in ViewDataBinding.bind, so a caller gets an instance either
 * from a fresh inflation or from a view tree that already exists. The constructor stores each view
 * reference once in a final field.
 */
package com.alvotra.android.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvotra.android.activity.subscription.SubscriptionEditActivity;
import com.alvotra.android.mine.R;
import com.alvotra.common.databinding.LayoutHeaderBindingBinding;
import com.alvotra.common.view.widget.SkeletonLayout;
import com.alvotra.common.view.widget.TitleBarOption;

public abstract class ActivitySubEditBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbSelectAll;

  /**
   * A binding object for an included layout rather than a view; the header's own views are reached
   * through it.
   */
  @NonNull
  public final LayoutHeaderBindingBinding header;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SkeletonLayout skeletonLayout;

  @NonNull
  public final TextView tvCancelSub;

  @NonNull
  public final TextView tvSubEditDone;

  /**
   * Backing field returned by getOption; the subclass setter writes it and then requests a rebind.
   */
  @Bindable
  protected TitleBarOption mOption;

  @Bindable
  protected SubscriptionEditActivity.ClickHandler mHandler;

  protected ActivitySubEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbSelectAll, LayoutHeaderBindingBinding header, RelativeLayout layoutBottom,
      RecyclerView recyclerView, SkeletonLayout skeletonLayout, TextView tvCancelSub,
      TextView tvSubEditDone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSelectAll = cbSelectAll;
    this.header = header;
    // Marks the included header binding as contained by this one, so it is handled as part of this
    // binding instead of on its own.
    setContainedBinding(this.header);
    this.layoutBottom = layoutBottom;
    this.recyclerView = recyclerView;
    this.skeletonLayout = skeletonLayout;
    this.tvCancelSub = tvCancelSub;
    this.tvSubEditDone = tvSubEditDone;
  }

  /**
   * Abstract so the concrete binding can flag the change and schedule a rebind; getOption only
   * returns the last stored value.
   */
  public abstract void setOption(@Nullable TitleBarOption option);

  @Nullable
  public TitleBarOption getOption() {
    return mOption;
  }

  public abstract void setHandler(@Nullable SubscriptionEditActivity.ClickHandler handler);

  @Nullable
  public SubscriptionEditActivity.ClickHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivitySubEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySubEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater: with attachToRoot false, root only supplies
    // layout params and the tree is not added to it.
    return ViewDataBinding.<ActivitySubEditBinding>inflateInternal(inflater, R.layout.activity_sub_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySubEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySubEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout params are applied to the
    // returned root.
    return ViewDataBinding.<ActivitySubEditBinding>inflateInternal(inflater, R.layout.activity_sub_edit, null, false, component);
  }

  @NonNull
  public static ActivitySubEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySubEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a tree inflated from activity_sub_edit, since
    // ViewDataBinding.bind picks the binding by that layout id.
    return (ActivitySubEditBinding)bind(component, view, R.layout.activity_sub_edit);
  }
}
