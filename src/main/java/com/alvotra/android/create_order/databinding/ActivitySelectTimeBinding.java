/*
 * Exposes the views of the activity_select_time layout, the nested header binding and a bindable
 * TitleBarOption, plus factories that inflate or bind that layout. The constructor assigns each
 * view field once and registers the header with setContainedBinding. setOption is abstract here.
 * ActivitySelectTimeBindingImpl stores the value in mOption, marks it dirty and later pushes it
 * into the header; getOption only reads the field. The inflate and bind overloads without a
 * component pass DataBindingUtil's default component to the deprecated overloads, which hand the
 * layout id to ViewDataBinding.
 */
package com.alvotra.android.create_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.create_order.R;
import com.alvotra.common.databinding.LayoutHeaderBindingBinding;
import com.alvotra.common.view.widget.TitleBarOption;
import com.alvotra.common.view.widget.calender.PPCalendarPickerView;

public abstract class ActivitySelectTimeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnResetTime;

  @NonNull
  public final PPCalendarPickerView calendarView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clEndTime;

  @NonNull
  public final ConstraintLayout clStartTime;

  /**
   * A binding object for the included header layout rather than a view; its views are reached
   * through its own fields.
   */
  @NonNull
  public final LayoutHeaderBindingBinding header;

  @NonNull
  public final LinearLayout llConfirm;

  @NonNull
  public final LinearLayout llWeekday;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescAndFee;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvReturn;

  @NonNull
  public final TextView tvReturnWeekday;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTake;

  @NonNull
  public final TextView tvTakeWeekday;

  @Bindable
  protected TitleBarOption mOption;

  /**
   * Many parameters share a type (nine TextViews, two ConstraintLayouts, two LinearLayouts), so
   * the subclass must pass them in exactly this order; a swap would still compile but wire the
   * wrong view.
   */
  protected ActivitySelectTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnResetTime, PPCalendarPickerView calendarView, CardView cardView,
      ConstraintLayout clEndTime, ConstraintLayout clStartTime, LayoutHeaderBindingBinding header,
      LinearLayout llConfirm, LinearLayout llWeekday, TextView tvConfirm, TextView tvDate,
      TextView tvDescAndFee, TextView tvDuration, TextView tvEndTime, TextView tvReturn,
      TextView tvReturnWeekday, TextView tvStartTime, TextView tvTake, TextView tvTakeWeekday) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnResetTime = btnResetTime;
    this.calendarView = calendarView;
    this.cardView = cardView;
    this.clEndTime = clEndTime;
    this.clStartTime = clStartTime;
    this.header = header;
    // Registering the header makes this binding its container, so a rebind the header requests is
    // routed through this binding.
    setContainedBinding(this.header);
    this.llConfirm = llConfirm;
    this.llWeekday = llWeekday;
    this.tvConfirm = tvConfirm;
    this.tvDate = tvDate;
    this.tvDescAndFee = tvDescAndFee;
    this.tvDuration = tvDuration;
    this.tvEndTime = tvEndTime;
    this.tvReturn = tvReturn;
    this.tvReturnWeekday = tvReturnWeekday;
    this.tvStartTime = tvStartTime;
    this.tvTake = tvTake;
    this.tvTakeWeekday = tvTakeWeekday;
  }

  /**
   * ActivitySelectTimeBindingImpl implements this: it stores the value, sets the option dirty bit
   * and requests a rebind.
   */
  public abstract void setOption(@Nullable TitleBarOption option);

  @Nullable
  public TitleBarOption getOption() {
    return mOption;
  }

  @NonNull
  public static ActivitySelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectTimeBinding>inflateInternal(inflater, R.layout.activity_select_time, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root must be added to a hierarchy by the
    // caller.
    return ViewDataBinding.<ActivitySelectTimeBinding>inflateInternal(inflater, R.layout.activity_select_time, null, false, component);
  }

  public static ActivitySelectTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivitySelectTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view inflated from activity_select_time.
    return (ActivitySelectTimeBinding)bind(component, view, R.layout.activity_select_time);
  }
}
