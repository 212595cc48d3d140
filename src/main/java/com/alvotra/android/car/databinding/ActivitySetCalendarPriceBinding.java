/*
 * Holds typed references to the views of the calendar price layout and to two included layout
 * bindings, and exposes two bindable options for them. Callers get an instance from one of the
 * inflate overloads or from bind on an existing view. Every path resolves to the
 * activity_set_calendar_price layout resource and uses the default binding component unless one is
 * passed. The option setters are abstract, so the subclass stores an option and schedules the
 * views to update. The getters here only read the stored fields.
 */
package com.alvotra.android.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.car.R;
import com.alvotra.android.car.view.FixScrollView;
import com.alvotra.android.car.view.OCarSetPriceView;
import com.alvotra.common.databinding.LayoutErrorBindingBinding;
import com.alvotra.common.databinding.LayoutHeaderBindingBinding;
import com.alvotra.common.view.widget.ErrorViewOption;
import com.alvotra.common.view.widget.TitleBarOption;

@SuppressWarnings("unused")
public abstract class ActivitySetCalendarPriceBinding extends ViewDataBinding {
  /**
   * Last error-view option given to setErrorOption; it stays null until one is set, and the getter
   * returns it as stored.
   */
  @Bindable
  protected ErrorViewOption mErrorOption;

  @Bindable
  protected TitleBarOption mOption;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LayoutHeaderBindingBinding header;

  @NonNull
  public final ImageView imAutoPriceHelp;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LayoutErrorBindingBinding layoutError;

  @NonNull
  public final LinearLayout layoutPriceItems;

  @NonNull
  public final OCarSetPriceView layoutSetPrice;

  @NonNull
  public final FixScrollView pullscrollview;

  @NonNull
  public final LinearLayout rowPriceCalendar;

  @NonNull
  public final TextView tvAutoPriceTip;

  @NonNull
  public final TextView tvPriceTitle;

  /**
   * Receives every view already resolved by the subclass and stores each one in a final field, so
   * these references are set once here and never change after construction.
   */
  protected ActivitySetCalendarPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, LayoutHeaderBindingBinding header, ImageView imAutoPriceHelp,
      ImageView ivRight, LayoutErrorBindingBinding layoutError, LinearLayout layoutPriceItems,
      OCarSetPriceView layoutSetPrice, FixScrollView pullscrollview,
      LinearLayout rowPriceCalendar, TextView tvAutoPriceTip, TextView tvPriceTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.header = header;
    // Registers the included header binding as contained by this one, so its rebinding is driven
    // through this binding; layoutError gets the same treatment below.
    setContainedBinding(this.header);
    this.imAutoPriceHelp = imAutoPriceHelp;
    this.ivRight = ivRight;
    this.layoutError = layoutError;
    setContainedBinding(this.layoutError);
    this.layoutPriceItems = layoutPriceItems;
    this.layoutSetPrice = layoutSetPrice;
    this.pullscrollview = pullscrollview;
    this.rowPriceCalendar = rowPriceCalendar;
    this.tvAutoPriceTip = tvAutoPriceTip;
    this.tvPriceTitle = tvPriceTitle;
  }

  @Nullable
  public TitleBarOption getOption() {
    return mOption;
  }

  @Nullable
  public ErrorViewOption getErrorOption() {
    return mErrorOption;
  }

  /**
   * Implementations store the option and schedule a rebind; a null option is accepted.
   */
  public abstract void setOption(@Nullable TitleBarOption option);

  public abstract void setErrorOption(@Nullable ErrorViewOption errorOption);

  @NonNull
  public static ActivitySetCalendarPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates activity_set_calendar_price; with attachToRoot false the returned root view is not
   * added to root, and root only supplies layout parameters.
   */
  @NonNull
  @Deprecated
  public static ActivitySetCalendarPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySetCalendarPriceBinding>inflateInternal(inflater, R.layout.activity_set_calendar_price, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetCalendarPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the returned root view is detached and the caller must add
   * it to a hierarchy.
   */
  @NonNull
  @Deprecated
  public static ActivitySetCalendarPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySetCalendarPriceBinding>inflateInternal(inflater, R.layout.activity_set_calendar_price, null, false, component);
  }

  public static ActivitySetCalendarPriceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the binding for a view inflated from activity_set_calendar_price and casts it; the
   * cast holds only for views from that layout.
   */
  @Deprecated
  public static ActivitySetCalendarPriceBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySetCalendarPriceBinding)bind(component, view, R.layout.activity_set_calendar_price);
  }
}
