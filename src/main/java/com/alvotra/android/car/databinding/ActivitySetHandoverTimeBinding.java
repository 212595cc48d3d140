/*
 * Declares typed handles for the handover-time screen: a switch checkbox, the included header, a
 * container for other settings, a skeleton, two time rows and two text views, plus a nullable
 * bindable title bar option. A concrete subclass resolves the views from the inflated tree, passes
 * them to the constructor and supplies the option setter. The static helpers all route to the
 * activity_set_handover_time layout. The overloads without a component argument use the default
 * component.
 */
package com.alvotra.android.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.car.R;
import com.alvotra.common.databinding.LayoutHeaderBindingBinding;
import com.alvotra.common.view.widget.CommonListRowB;
import com.alvotra.common.view.widget.SkeletonLayout;
import com.alvotra.common.view.widget.TitleBarOption;

public abstract class ActivitySetHandoverTimeBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox btnSwitch;

  @NonNull
  public final LayoutHeaderBindingBinding header;

  @NonNull
  public final LinearLayout layoutOther;

  @NonNull
  public final SkeletonLayout skeletonLayout;

  @NonNull
  public final CommonListRowB tlBeginTime;

  @NonNull
  public final CommonListRowB tlEndTime;

  @NonNull
  public final TextView tvHandoverDesc;

  @NonNull
  public final TextView tvHandoverTip;

  @Nullable
  @Bindable
  protected TitleBarOption mOption;

  /**
   * The parameters follow the field order, so a subclass must pass its resolved views in exactly
   * this sequence.
   */
  protected ActivitySetHandoverTimeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox btnSwitch, LayoutHeaderBindingBinding header,
      LinearLayout layoutOther, SkeletonLayout skeletonLayout, CommonListRowB tlBeginTime,
      CommonListRowB tlEndTime, TextView tvHandoverDesc, TextView tvHandoverTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSwitch = btnSwitch;
    this.header = header;
    // Sets this binding as the header's container, so the header's rebind requests are forwarded
    // here.
    setContainedBinding(this.header);
    this.layoutOther = layoutOther;
    this.skeletonLayout = skeletonLayout;
    this.tlBeginTime = tlBeginTime;
    this.tlEndTime = tlEndTime;
    this.tvHandoverDesc = tvHandoverDesc;
    this.tvHandoverTip = tvHandoverTip;
  }

  /**
   * The implementation stores the value, marks it dirty and schedules a rebind that forwards it to
   * the header.
   */
  public abstract void setOption(@Nullable TitleBarOption option);

  @Nullable
  public TitleBarOption getOption() {
    // Returns the value from the last setOption call, or null if there was none.
    return mOption;
  }

  @NonNull
  public static ActivitySetHandoverTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetHandoverTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySetHandoverTimeBinding>inflateInternal(inflater, R.layout.activity_set_handover_time, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetHandoverTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetHandoverTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view is inflated detached, without parent layout params.
    return ViewDataBinding.<ActivitySetHandoverTimeBinding>inflateInternal(inflater, R.layout.activity_set_handover_time, null, false, component);
  }

  public static ActivitySetHandoverTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetHandoverTimeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id decides which binding class the library builds for the view, and the result is
    // cast to this type.
    return (ActivitySetHandoverTimeBinding)bind(component, view, R.layout.activity_set_handover_time);
  }
}
