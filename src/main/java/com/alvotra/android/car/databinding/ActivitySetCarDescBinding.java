/*
 * Gives typed access to the car description layout: a save button, the description text field, two
 * tip labels, a SkeletonLayout and an included header, plus a bindable title bar option. The
 * static inflate and bind overloads pass this layout's resource id to the base class, which builds
 * the concrete subclass. The constructor stores each view and registers the header as a contained
 * binding. setOption is abstract, so the subclass decides how the option reaches the header when
 * bindings run.
 */
package com.alvotra.android.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.car.R;
import com.alvotra.common.databinding.LayoutHeaderBindingBinding;
import com.alvotra.common.view.widget.SkeletonLayout;
import com.alvotra.common.view.widget.TitleBarOption;

/**
 * Binding for activity_set_car_desc.
 */
public abstract class ActivitySetCarDescBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etCarDesc;

  /**
   * This is the binding of the included header layout, so it has its own pending bindings and its
   * own option setter.
   */
  @NonNull
  public final LayoutHeaderBindingBinding header;

  @NonNull
  public final SkeletonLayout skeletonLayout;

  @NonNull
  public final TextView tvCheckingTip;

  @NonNull
  public final TextView tvTip;

  /**
   * Holds the last value given to setOption; getOption returns it unchanged, and it may be null.
   */
  @Bindable
  protected TitleBarOption mOption;

  /**
   * Parameters are ordered by field name, not by layout position, so a subclass must pass each
   * view in this order whatever its mapping slot.
   */
  protected ActivitySetCarDescBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSave,
      EditText etCarDesc,
      LayoutHeaderBindingBinding header,
      SkeletonLayout skeletonLayout,
      TextView tvCheckingTip,
      TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.etCarDesc = etCarDesc;
    this.header = header;
    // Registers the header as a child, so rebinds it requests go through this binding.
    setContainedBinding(this.header);
    this.skeletonLayout = skeletonLayout;
    this.tvCheckingTip = tvCheckingTip;
    this.tvTip = tvTip;
  }

  public abstract void setOption(@Nullable TitleBarOption option);

  @Nullable
  public TitleBarOption getOption() {
    return mOption;
  }

  @NonNull
  public static ActivitySetCarDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component registered in DataBindingUtil, which is null if none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetCarDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false root only provides layout
    // parameters.
    return ViewDataBinding.<ActivitySetCarDescBinding>inflateInternal(inflater, R.layout.activity_set_car_desc, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetCarDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetCarDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root view.
    return ViewDataBinding.<ActivitySetCarDescBinding>inflateInternal(inflater, R.layout.activity_set_car_desc, null, false, component);
  }

  public static ActivitySetCarDescBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetCarDescBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by this layout's resource id; view should be the root of an inflated
    // car description tree.
    return (ActivitySetCarDescBinding)bind(component, view, R.layout.activity_set_car_desc);
  }
}
