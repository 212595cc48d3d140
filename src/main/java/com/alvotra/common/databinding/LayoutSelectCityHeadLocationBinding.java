/*
 * Declares typed handles for the four views of the location header layout and the static ways to
 * get a binding for it. Each inflate overload ends in inflateInternal with this layout id, and
 * each bind overload ends in the superclass bind. The overloads without a component pass
 * DataBindingUtil's default one. The view fields are final and are set once by the constructor,
 * which the implementation calls with views cast from its mapped array.
 */
package com.alvotra.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.common.R;

/**
 * Binding for R.layout.layout_select_city_head_location (generated-style, written by hand).
 */
public abstract class LayoutSelectCityHeadLocationBinding extends ViewDataBinding {
  /**
   * Like the other three fields, this is filled from the implementation's mapped array and never
   * reassigned.
   */
  @NonNull
  public final android.widget.ImageView ivRotate;

  @NonNull
  public final android.widget.LinearLayout llLocation;

  @NonNull
  public final android.widget.TextView tvLocating;

  @NonNull
  public final android.widget.TextView tvLocation;

  /**
   * The parameter order must match the slots the implementation casts, 1 through 4. Swapping the
   * two TextView arguments would still compile, but tvLocating and tvLocation would then point at
   * each other's views.
   */
  protected LayoutSelectCityHeadLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivRotate,
      android.widget.LinearLayout llLocation,
      android.widget.TextView tvLocating,
      android.widget.TextView tvLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRotate = ivRotate;
    this.llLocation = llLocation;
    this.tvLocating = tvLocating;
    this.tvLocation = tvLocation;
  }

  @NonNull
  public static LayoutSelectCityHeadLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSelectCityHeadLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the view comes back unattached. A non-null root still supplies
    // layout parameters for it.
    return ViewDataBinding.<LayoutSelectCityHeadLocationBinding>inflateInternal(inflater, R.layout.layout_select_city_head_location, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSelectCityHeadLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSelectCityHeadLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null, so the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<LayoutSelectCityHeadLocationBinding>inflateInternal(inflater, R.layout.layout_select_city_head_location, null, false, component);
  }

  public static LayoutSelectCityHeadLocationBinding bind(@NonNull View view) {
    // Works only on a view inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSelectCityHeadLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on this layout id resolving to this binding type.
    return (LayoutSelectCityHeadLocationBinding)bind(component, view, R.layout.layout_select_city_head_location);
  }
}
