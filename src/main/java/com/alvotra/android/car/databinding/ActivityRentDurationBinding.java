/*
 * Declares typed view handles and two bindable variables for the rent-duration layout, plus static
 * factories that inflate or bind that layout and return a binding of this type. The constructor
 * receives every view already cast by a subclass and registers the two included bindings, header
 * and layoutError, as children of this one. Getters read the protected mOption and mErrorOption
 * fields directly. The setters are abstract, so a subclass decides how a new value is marked dirty
 * and passed on to the views.
 */
package com.alvotra.android.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.car.R;
import com.alvotra.common.databinding.LayoutErrorBindingBinding;
import com.alvotra.common.databinding.LayoutHeaderBindingBinding;
import com.alvotra.common.view.widget.ErrorViewOption;
import com.alvotra.common.view.widget.RangeBar;
import com.alvotra.common.view.widget.TitleBarOption;

public abstract class ActivityRentDurationBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox btnSwitch;

  @NonNull
  public final CheckBox btnSwitchGarageFriend;

  /**
   * Holds the nested binding for an included layout rather than a View; its views are reached
   * through that binding.
   */
  @NonNull
  public final LayoutHeaderBindingBinding header;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LayoutErrorBindingBinding layoutError;

  @NonNull
  public final LinearLayout layoutOther;

  @NonNull
  public final LinearLayout layoutRentDuration;

  @NonNull
  public final RelativeLayout layoutSetGarageFriend;

  @NonNull
  public final RelativeLayout layoutSetNoRent;

  @NonNull
  public final LinearLayout llLongest;

  @NonNull
  public final LinearLayout llShortest;

  @NonNull
  public final RangeBar rangebar;

  @NonNull
  public final LinearLayout tlCarNoRent;

  @NonNull
  public final CheckedTextView tvLongestFirst;

  @NonNull
  public final CheckedTextView tvLongestFourth;

  @NonNull
  public final CheckedTextView tvLongestSecond;

  @NonNull
  public final CheckedTextView tvLongestThird;

  @NonNull
  public final TextView tvPriceTitle;

  @NonNull
  public final TextView tvRentDurationContent;

  @NonNull
  public final TextView tvRentDurationTitle;

  @NonNull
  public final CheckedTextView tvShortestFirst;

  @NonNull
  public final CheckedTextView tvShortestFourth;

  @NonNull
  public final CheckedTextView tvShortestSecond;

  @NonNull
  public final CheckedTextView tvShortestThird;

  @Bindable
  protected TitleBarOption mOption;

  /**
   * Written by the subclass's setErrorOption and observable under BR.errorOption in the same way.
   */
  @Bindable
  protected ErrorViewOption mErrorOption;

  /**
   * _localFieldCount tells the base class how many observable local fields the subclass tracks. A
   * subclass must pass its cast views in exactly this parameter order, which need not match the
   * order of its mapped slots.
   */
  protected ActivityRentDurationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox btnSwitch, CheckBox btnSwitchGarageFriend, LayoutHeaderBindingBinding header,
      ImageView ivRight, LinearLayout layoutContent, LayoutErrorBindingBinding layoutError,
      LinearLayout layoutOther, LinearLayout layoutRentDuration,
      RelativeLayout layoutSetGarageFriend, RelativeLayout layoutSetNoRent, LinearLayout llLongest,
      LinearLayout llShortest, RangeBar rangebar, LinearLayout tlCarNoRent,
      CheckedTextView tvLongestFirst, CheckedTextView tvLongestFourth,
      CheckedTextView tvLongestSecond, CheckedTextView tvLongestThird, TextView tvPriceTitle,
      TextView tvRentDurationContent, TextView tvRentDurationTitle,
      CheckedTextView tvShortestFirst, CheckedTextView tvShortestFourth,
      CheckedTextView tvShortestSecond, CheckedTextView tvShortestThird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSwitch = btnSwitch;
    this.btnSwitchGarageFriend = btnSwitchGarageFriend;
    this.header = header;
    // Registers the included binding as contained by this one, so it is tied to this parent
    // binding rather than standing alone.
    setContainedBinding(this.header);
    this.ivRight = ivRight;
    this.layoutContent = layoutContent;
    this.layoutError = layoutError;
    // The error include is registered the same way as header.
    setContainedBinding(this.layoutError);
    this.layoutOther = layoutOther;
    this.layoutRentDuration = layoutRentDuration;
    this.layoutSetGarageFriend = layoutSetGarageFriend;
    this.layoutSetNoRent = layoutSetNoRent;
    this.llLongest = llLongest;
    this.llShortest = llShortest;
    this.rangebar = rangebar;
    this.tlCarNoRent = tlCarNoRent;
    this.tvLongestFirst = tvLongestFirst;
    this.tvLongestFourth = tvLongestFourth;
    this.tvLongestSecond = tvLongestSecond;
    this.tvLongestThird = tvLongestThird;
    this.tvPriceTitle = tvPriceTitle;
    this.tvRentDurationContent = tvRentDurationContent;
    this.tvRentDurationTitle = tvRentDurationTitle;
    this.tvShortestFirst = tvShortestFirst;
    this.tvShortestFourth = tvShortestFourth;
    this.tvShortestSecond = tvShortestSecond;
    this.tvShortestThird = tvShortestThird;
  }

  /**
   * Returns the last value given to setOption, or null if none has been given.
   */
  @Nullable
  public TitleBarOption getOption() {
    return mOption;
  }

  public abstract void setOption(@Nullable TitleBarOption option);

  @Nullable
  public ErrorViewOption getErrorOption() {
    return mErrorOption;
  }

  public abstract void setErrorOption(@Nullable ErrorViewOption errorOption);

  @NonNull
  public static ActivityRentDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the inflated root is added to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRentDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_rent_duration and returns the binding created for
    // that layout, typed as this class.
    return ViewDataBinding.<ActivityRentDurationBinding>inflateInternal(inflater, R.layout.activity_rent_duration, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRentDurationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller has to place the root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRentDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRentDurationBinding>inflateInternal(inflater, R.layout.activity_rent_duration, null, false, component);
  }

  public static ActivityRentDurationBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of inflating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRentDurationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding returned for this layout id being an
    // ActivityRentDurationBinding.
    return (ActivityRentDurationBinding)bind(component, view, R.layout.activity_rent_duration);
  }
}
