/*
 * Holds typed references to the views of the fragment_long_rent layout and gives static ways to
 * inflate that layout or bind an existing view. Each inflate and bind path ends in the
 * ViewDataBinding runtime. The runtime finds the concrete FragmentLongRentBindingImpl through
 * DataBinderMapperImpl, whose constructor fills these final fields.
 */
package com.alvotra.android.long_rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.long_rent.R;
import com.alvotra.common.view.widget.DrawableTextView;
import com.alvotra.common.view.widget.SkeletonLayout;

/**
 * The fields are final and set once in the constructor, so each one stays tied to the view
 * hierarchy it was built from.
 */
public abstract class FragmentLongRentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llLongRent;

  @NonNull
  public final RelativeLayout rlToolBarLongRent;

  @NonNull
  public final SkeletonLayout skeletonLayout;

  @NonNull
  public final DrawableTextView tvCityLongRent;

  @NonNull
  public final TextView tvTitleLongRent;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the subclass passes
   * 0.
   */
  protected FragmentLongRentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llLongRent, RelativeLayout rlToolBarLongRent, SkeletonLayout skeletonLayout,
      DrawableTextView tvCityLongRent, TextView tvTitleLongRent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llLongRent = llLongRent;
    this.rlToolBarLongRent = rlToolBarLongRent;
    this.skeletonLayout = skeletonLayout;
    this.tvCityLongRent = tvCityLongRent;
    this.tvTitleLongRent = tvTitleLongRent;
  }

  @NonNull
  public static FragmentLongRentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil; the next overload takes an explicit
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLongRentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for layout parameters and the returned root view
    // is not added to it.
    return ViewDataBinding.<FragmentLongRentBinding>inflateInternal(inflater, R.layout.fragment_long_rent, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLongRentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLongRentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root view gets no parent-supplied layout
    // parameters.
    return ViewDataBinding.<FragmentLongRentBinding>inflateInternal(inflater, R.layout.fragment_long_rent, null, false, component);
  }

  public static FragmentLongRentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLongRentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be a root of fragment_long_rent carrying the expected tag, or
    // DataBinderMapperImpl.getDataBinder throws.
    return (FragmentLongRentBinding)bind(component, view, R.layout.fragment_long_rent);
  }
}
