/*
 * Abstract binding for the layout_few_cars layout. It exposes a CommonBtnA button, an ImageView
 * and two TextViews and holds no bindable values, so callers set their text, image and click
 * behaviour directly. The inflate overloads build the layout from a LayoutInflater, and the bind
 * overloads wrap a view already inflated from it. Those without a component argument pass
 * DataBindingUtil's default component to their deprecated counterparts.
 */
package com.alvotra.android.create_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.create_order.R;
import com.alvotra.android.ui.common.button.CommonBtnA;

/**
 * Binding for layout_few_cars.
 */
public abstract class LayoutFewCarsBinding extends ViewDataBinding {
  /**
   * All four views are final and set once in the constructor, so these references never change for
   * the life of the binding.
   */
  @NonNull
  public final CommonBtnA buttonNoTip;

  @NonNull
  public final ImageView imgNoCar;

  @NonNull
  public final TextView tvNoCarTip;

  @NonNull
  public final TextView tvNoCarTitle;

  protected LayoutFewCarsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonBtnA buttonNoTip,
      ImageView imgNoCar,
      TextView tvNoCarTip,
      TextView tvNoCarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonNoTip = buttonNoTip;
    this.imgNoCar = imgNoCar;
    this.tvNoCarTip = tvNoCarTip;
    this.tvNoCarTitle = tvNoCarTitle;
  }

  @NonNull
  public static LayoutFewCarsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFewCarsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the view is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<LayoutFewCarsBinding>inflateInternal(inflater, R.layout.layout_few_cars, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFewCarsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFewCarsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent, so the root comes back detached.
    return ViewDataBinding.<LayoutFewCarsBinding>inflateInternal(inflater, R.layout.layout_few_cars, null, false, component);
  }

  public static LayoutFewCarsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFewCarsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_few_cars.
    return (LayoutFewCarsBinding)bind(component, view, R.layout.layout_few_cars);
  }
}
