/*
 * Declares the handles for the driver-experience screen: the included header binding, a
 * RecyclerView and a skeleton layout, plus a nullable bindable title bar option. A concrete
 * subclass resolves these views from the inflated tree, passes them to the constructor and
 * supplies the option setter. Every static helper builds the binding from the
 * activity_set_driver_experience layout. The overloads without a component argument use the
 * default component.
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

public abstract class ActivitySetDriverExperienceBinding extends ViewDataBinding {
  @NonNull
  public final LayoutHeaderBindingBinding header;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SkeletonLayout skeletonLayout;

  @Nullable
  @Bindable
  protected TitleBarOption mOption;

  /**
   * Only stores the resolved views; the field count is passed on so the base class can size its
   * change tracking.
   */
  protected ActivitySetDriverExperienceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutHeaderBindingBinding header, RecyclerView recyclerView,
      SkeletonLayout skeletonLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    // Makes this binding the header's container, so a rebind the header requests is forwarded
    // here.
    setContainedBinding(this.header);
    this.recyclerView = recyclerView;
    this.skeletonLayout = skeletonLayout;
  }

  /**
   * The implementation stores the option and schedules a rebind that forwards it to the header.
   */
  public abstract void setOption(@Nullable TitleBarOption option);

  @Nullable
  public TitleBarOption getOption() {
    // Returns only what was last passed to setOption; null until then.
    return mOption;
  }

  @NonNull
  public static ActivitySetDriverExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetDriverExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySetDriverExperienceBinding>inflateInternal(inflater, R.layout.activity_set_driver_experience, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetDriverExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetDriverExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and no parent layout params.
    return ViewDataBinding.<ActivitySetDriverExperienceBinding>inflateInternal(inflater, R.layout.activity_set_driver_experience, null, false, component);
  }

  public static ActivitySetDriverExperienceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetDriverExperienceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding class the library builds for the view.
    return (ActivitySetDriverExperienceBinding)bind(component, view, R.layout.activity_set_driver_experience);
  }
}
