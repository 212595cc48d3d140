/*
 * Gives typed access to the car configuration layout: an included header, a RecyclerView and a
 * SkeletonLayout, plus one bindable title bar option. The static inflate and bind methods all pass
 * this layout's resource id to the base binding class, which creates the concrete subclass. The
 * constructor stores the views and registers the header binding as a child. Writes to the option
 * go through the abstract setter, so the subclass can record the change and schedule a rebind that
 * forwards it to the header.
 */
package com.alvotra.android.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvotra.android.car.R;
import com.alvotra.common.databinding.LayoutHeaderBindingBinding;
import com.alvotra.common.view.widget.SkeletonLayout;
import com.alvotra.common.view.widget.TitleBarOption;

/**
 * Binding for activity_set_car_configuration.
 */
public abstract class ActivitySetCarConfigurationBinding extends ViewDataBinding {
  /**
   * This is the binding object of the included header layout, not a plain view.
   */
  @NonNull
  public final LayoutHeaderBindingBinding header;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SkeletonLayout skeletonLayout;

  /**
   * Holds the value last set through setOption; getOption returns it unchanged, and it may be
   * null.
   */
  @Bindable
  protected TitleBarOption mOption;

  protected ActivitySetCarConfigurationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutHeaderBindingBinding header,
      RecyclerView recyclerView,
      SkeletonLayout skeletonLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    // Makes this binding the header's containing binding, so rebinds requested by the header are
    // handled through this one.
    setContainedBinding(this.header);
    this.recyclerView = recyclerView;
    this.skeletonLayout = skeletonLayout;
  }

  public abstract void setOption(@Nullable TitleBarOption option);

  @Nullable
  public TitleBarOption getOption() {
    return mOption;
  }

  @NonNull
  public static ActivitySetCarConfigurationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is whatever was registered with DataBindingUtil, null when none was.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetCarConfigurationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // view to a parent.
    return ViewDataBinding.<ActivitySetCarConfigurationBinding>inflateInternal(inflater, R.layout.activity_set_car_configuration, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetCarConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetCarConfigurationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the layout's root parameters are not resolved against any
    // container.
    return ViewDataBinding.<ActivitySetCarConfigurationBinding>inflateInternal(inflater, R.layout.activity_set_car_configuration, null, false, component);
  }

  public static ActivitySetCarConfigurationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetCarConfigurationBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding by this layout's resource id; view is expected to be the root of an
    // inflated car configuration tree.
    return (ActivitySetCarConfigurationBinding)bind(component, view, R.layout.activity_set_car_configuration);
  }
}
