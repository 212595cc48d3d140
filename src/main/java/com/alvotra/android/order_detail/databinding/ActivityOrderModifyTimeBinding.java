/*
 * Abstract binding for the time-change order screen. It holds final references to the layout's
 * buttons, containers, texts, skeleton and included header binding, plus the bindable
 * TitleBarOption whose setter subclasses supply. Static factories inflate the layout or bind an
 * existing view through ViewDataBinding, using the default component unless one is passed.
 */
package com.alvotra.android.order_detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.alvotra.common.view.widget.SkeletonLayout;
import com.alvotra.common.view.widget.TitleBarOption;

/**
 * Binding for activity_order_modify_time.
 */
public abstract class ActivityOrderModifyTimeBinding extends ViewDataBinding {
  /**
   * These are non-null final references, set once by the constructor.
   */
  @NonNull
  public final Button btnCommonAccept;

  @NonNull
  public final Button btnCommonReject;

  @NonNull
  public final Button btnSubmit;

  /**
   * Binding of the included header layout, not a view; the subclass feeds it the value of mOption.
   */
  @NonNull
  public final LayoutHeaderBindingBinding header;

  @NonNull
  public final LinearLayout layoutRejectAccept;

  @NonNull
  public final LinearLayout llFeeInfoOrderModifyTime;

  @NonNull
  public final LinearLayout llTakeTimeOrderModifyTime;

  @NonNull
  public final SkeletonLayout skeletonLayout;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final TextView tvDeliverTimeNewOrderModifyTime;

  @NonNull
  public final TextView tvDeliverTimeOriginalOrderModifyTime;

  @NonNull
  public final TextView tvDurationOrderModifyTime;

  @NonNull
  public final TextView tvTakeTimeNewOrderModifyTime;

  @NonNull
  public final TextView tvTakeTimeOriginalOrderModifyTime;

  @NonNull
  public final TextView tvTitleOrderModifyTime;

  @Bindable
  protected TitleBarOption mOption;

  /**
   * The views arrive already looked up by a subclass, and each is stored once in parameter order.
   */
  protected ActivityOrderModifyTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCommonAccept,
      Button btnCommonReject,
      Button btnSubmit,
      LayoutHeaderBindingBinding header,
      LinearLayout layoutRejectAccept,
      LinearLayout llFeeInfoOrderModifyTime,
      LinearLayout llTakeTimeOrderModifyTime,
      SkeletonLayout skeletonLayout,
      ScrollView svContent,
      TextView tvDeliverTimeNewOrderModifyTime,
      TextView tvDeliverTimeOriginalOrderModifyTime,
      TextView tvDurationOrderModifyTime,
      TextView tvTakeTimeNewOrderModifyTime,
      TextView tvTakeTimeOriginalOrderModifyTime,
      TextView tvTitleOrderModifyTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommonAccept = btnCommonAccept;
    this.btnCommonReject = btnCommonReject;
    this.btnSubmit = btnSubmit;
    this.header = header;
    // Links the included header binding to this one, so rebinds requested by the header run
    // through this binding's pass.
    setContainedBinding(this.header);
    this.layoutRejectAccept = layoutRejectAccept;
    this.llFeeInfoOrderModifyTime = llFeeInfoOrderModifyTime;
    this.llTakeTimeOrderModifyTime = llTakeTimeOrderModifyTime;
    this.skeletonLayout = skeletonLayout;
    this.svContent = svContent;
    this.tvDeliverTimeNewOrderModifyTime = tvDeliverTimeNewOrderModifyTime;
    this.tvDeliverTimeOriginalOrderModifyTime = tvDeliverTimeOriginalOrderModifyTime;
    this.tvDurationOrderModifyTime = tvDurationOrderModifyTime;
    this.tvTakeTimeNewOrderModifyTime = tvTakeTimeNewOrderModifyTime;
    this.tvTakeTimeOriginalOrderModifyTime = tvTakeTimeOriginalOrderModifyTime;
    this.tvTitleOrderModifyTime = tvTitleOrderModifyTime;
  }

  /**
   * The subclass stores the value, marks it dirty and schedules a rebind.
   */
  public abstract void setOption(@Nullable TitleBarOption option);

  @Nullable
  public TitleBarOption getOption() {
    return mOption;
  }

  @NonNull
  public static ActivityOrderModifyTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent; the parent and attach flag are passed through to the
    // inflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderModifyTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_order_modify_time and returns its binding. With attachToRoot false, the
    // parent only supplies layout params.
    return ViewDataBinding.<ActivityOrderModifyTimeBinding>inflateInternal(inflater, R.layout.activity_order_modify_time, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderModifyTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderModifyTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent and no attach, so the root view gets no parent layout params.
    return ViewDataBinding.<ActivityOrderModifyTimeBinding>inflateInternal(inflater, R.layout.activity_order_modify_time, null, false, component);
  }

  public static ActivityOrderModifyTimeBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; wraps it without inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderModifyTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The base lookup's result is cast to this type.
    return (ActivityOrderModifyTimeBinding)bind(component, view, R.layout.activity_order_modify_time);
  }
}
