/*
 * Typed view holder for activity_price_calendar. It holds a PPCalendarPickerView, a LinearLayout
 * of image examples and two included bindings (the common header and a
 * LayoutSelectTimeWeekHeaderBinding), plus a bindable TitleBarOption. The constructor stores each
 * reference and registers both included bindings as children. The static inflate and bind
 * overloads resolve through ViewDataBinding with this layout's id, and setOption is left to a
 * subclass.
 */
package com.alvotra.android.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.car.R;
import com.alvotra.common.databinding.LayoutHeaderBindingBinding;
import com.alvotra.common.databinding.LayoutSelectTimeWeekHeaderBinding;
import com.alvotra.common.view.widget.TitleBarOption;
import com.alvotra.common.view.widget.calender.PPCalendarPickerView;

/**
 * Binding for activity_price_calendar.
 */
public abstract class ActivityPriceCalendarBinding extends ViewDataBinding {
  @NonNull
  public final PPCalendarPickerView calendarView;

  @NonNull
  public final LayoutHeaderBindingBinding header;

  @NonNull
  public final LinearLayout layoutCalendarImageExamples;

  /**
   * This is an included layout's binding, so its views are reached through that binding's own
   * fields.
   */
  @NonNull
  public final LayoutSelectTimeWeekHeaderBinding layoutDateHeader;

  @Bindable
  protected TitleBarOption mOption;

  protected ActivityPriceCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PPCalendarPickerView calendarView,
      LayoutHeaderBindingBinding header,
      LinearLayout layoutCalendarImageExamples,
      LayoutSelectTimeWeekHeaderBinding layoutDateHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarView = calendarView;
    this.header = header;
    // Both included bindings are registered, the header first, each right after its field is set.
    // This routes a rebind requested by either child through this binding.
    setContainedBinding(this.header);
    this.layoutCalendarImageExamples = layoutCalendarImageExamples;
    this.layoutDateHeader = layoutDateHeader;
    setContainedBinding(this.layoutDateHeader);
  }

  /**
   * Abstract; the concrete subclass decides how the option reaches the header.
   */
  public abstract void setOption(@Nullable TitleBarOption option);

  @Nullable
  public TitleBarOption getOption() {
    return mOption;
  }

  @NonNull
  public static ActivityPriceCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPriceCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root. With false, root is only used,
    // if given, for layout params.
    return ViewDataBinding.<ActivityPriceCalendarBinding>inflateInternal(inflater, R.layout.activity_price_calendar, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPriceCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPriceCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityPriceCalendarBinding>inflateInternal(inflater, R.layout.activity_price_calendar, null, false, component);
  }

  public static ActivityPriceCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPriceCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the bound result and assumes the view came from activity_price_calendar.
    return (ActivityPriceCalendarBinding)bind(component, view, R.layout.activity_price_calendar);
  }
}
