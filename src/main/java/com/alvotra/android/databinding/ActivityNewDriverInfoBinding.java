/*
 * Declares the typed view handles and the bindable title bar option for the new-driver-info
 * layout, plus static helpers that inflate or bind that layout. The concrete binding fills the
 * fields once, through this constructor. Each inflate and bind overload ends in inflateInternal or
 * bind with the activity_new_driver_info layout id, and uses the default component when none is
 * given.
 */
package com.alvotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.R;
import com.alvotra.android.widget.UploadRoleImageView;
import com.alvotra.common.databinding.LayoutHeaderBindingBinding;
import com.alvotra.common.view.widget.TitleBarOption;

public abstract class ActivityNewDriverInfoBinding extends ViewDataBinding {
  @NonNull
  public final LayoutHeaderBindingBinding header;

  @NonNull
  public final ImageView imgCoupon;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final UploadRoleImageView layoutDl;

  @NonNull
  public final UploadRoleImageView layoutIc;

  @NonNull
  public final View layoutProgress;

  @NonNull
  public final RelativeLayout layoutSubmit;

  @NonNull
  public final RelativeLayout llCouponTip;

  @NonNull
  public final TextView tvCouponTip;

  @NonNull
  public final TextView tvFilterBtn;

  @NonNull
  public final TextView tvTip;

  /**
   * setOption in the concrete binding writes this field and schedules the header update; getOption
   * reads it back.
   */
  @Bindable
  protected TitleBarOption mOption;

  /**
   * _localFieldCount is the number of observable fields the concrete binding tracks. The view
   * arguments arrive already cast from its bindings array.
   */
  protected ActivityNewDriverInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutHeaderBindingBinding header, ImageView imgCoupon, RelativeLayout layoutContent,
      UploadRoleImageView layoutDl, UploadRoleImageView layoutIc, View layoutProgress,
      RelativeLayout layoutSubmit, RelativeLayout llCouponTip, TextView tvCouponTip,
      TextView tvFilterBtn, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    // Registers the included header as a child binding of this one.
    setContainedBinding(this.header);
    this.imgCoupon = imgCoupon;
    this.layoutContent = layoutContent;
    this.layoutDl = layoutDl;
    this.layoutIc = layoutIc;
    this.layoutProgress = layoutProgress;
    this.layoutSubmit = layoutSubmit;
    this.llCouponTip = llCouponTip;
    this.tvCouponTip = tvCouponTip;
    this.tvFilterBtn = tvFilterBtn;
    this.tvTip = tvTip;
  }

  public abstract void setOption(@Nullable TitleBarOption Option);

  @Nullable
  public TitleBarOption getOption() {
    return mOption;
  }

  /**
   * With attachToParent false, the parent only supplies layout params, and the view is returned
   * without being added to it.
   */
  @NonNull
  public static ActivityNewDriverInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewDriverInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewDriverInfoBinding>inflateInternal(inflater, R.layout.activity_new_driver_info, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityNewDriverInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewDriverInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNewDriverInfoBinding>inflateInternal(inflater, R.layout.activity_new_driver_info, null, false, component);
  }

  /**
   * Expects a view that was inflated from activity_new_driver_info.
   */
  public static ActivityNewDriverInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewDriverInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNewDriverInfoBinding)bind(component, view, R.layout.activity_new_driver_info);
  }
}
