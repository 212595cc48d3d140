/*
 * Exposes the real-time location screen's header binding, two image buttons and two labels as
 * typed fields, and keeps the title-bar option for the header. The factories route through the
 * default component to the layout id, while the concrete subclass maps the views and sets the
 * option.
 */
package com.alvotra.android.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.car.R;
import com.alvotra.common.databinding.LayoutHeaderBindingBinding;
import com.alvotra.common.view.widget.TitleBarOption;

/**
 * Binding for activity_car_real_time_location.
 */
public abstract class ActivityCarRealTimeLocationBinding extends ViewDataBinding {
  /**
   * Included header binding; only this child, not the plain views, receives the option.
   */
  @NonNull
  public final LayoutHeaderBindingBinding header;

  @NonNull
  public final ImageView icCloseButton;

  @NonNull
  public final ImageView icOpenButton;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvOpen;

  /**
   * Last value given to setOption; it is null until the first call.
   */
  @Bindable
  protected TitleBarOption mOption;

  protected ActivityCarRealTimeLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutHeaderBindingBinding header,
      ImageView icCloseButton,
      ImageView icOpenButton,
      TextView tvClose,
      TextView tvOpen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    // Makes this binding the parent of the header, so the header's changes and rebind requests
    // pass through here.
    setContainedBinding(this.header);
    this.icCloseButton = icCloseButton;
    this.icOpenButton = icOpenButton;
    this.tvClose = tvClose;
    this.tvOpen = tvOpen;
  }

  public abstract void setOption(@Nullable TitleBarOption option);

  @Nullable
  public TitleBarOption getOption() {
    return mOption;
  }

  @NonNull
  public static ActivityCarRealTimeLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCarRealTimeLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<ActivityCarRealTimeLocationBinding>inflateInternal(inflater, R.layout.activity_car_real_time_location, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCarRealTimeLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCarRealTimeLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view.
    return ViewDataBinding.<ActivityCarRealTimeLocationBinding>inflateInternal(inflater, R.layout.activity_car_real_time_location, null, false, component);
  }

  public static ActivityCarRealTimeLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarRealTimeLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated; the cast assumes the view was inflated from
    // activity_car_real_time_location.
    return (ActivityCarRealTimeLocationBinding)bind(component, view, R.layout.activity_car_real_time_location);
  }
}
