/*
 * Typed view holder for the activity_levels_select layout, exposing two list views, a skeleton
 * layout and the included header binding, plus a bindable TitleBarOption. Every inflate and bind
 * overload ends in ViewDataBinding with R.layout.activity_levels_select. The generated subclass
 * implements setOption and moves the option into the header when bindings run.
 */
package com.alvotra.android.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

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
 * Binding for activity_levels_select.
 */
public abstract class ActivityLevelsSelectBinding extends ViewDataBinding {
  @NonNull
  public final LayoutHeaderBindingBinding header;

  @NonNull
  public final ListView lv1;

  @NonNull
  public final ListView lv2;

  @NonNull
  public final SkeletonLayout skeletonLayout;

  @Bindable
  protected TitleBarOption mOption;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The subclass passes 1, one slot for the
   * observed header.
   */
  protected ActivityLevelsSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutHeaderBindingBinding header,
      ListView lv1,
      ListView lv2,
      SkeletonLayout skeletonLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    // Makes header a contained binding, so this binding's rebinding also reaches it.
    setContainedBinding(this.header);
    this.lv1 = lv1;
    this.lv2 = lv2;
    this.skeletonLayout = skeletonLayout;
  }

  /**
   * Abstract so that the subclass can record a dirty bit and request a rebind as well as store
   * mOption.
   */
  public abstract void setOption(@Nullable TitleBarOption option);

  @Nullable
  public TitleBarOption getOption() {
    return mOption;
  }

  @NonNull
  public static ActivityLevelsSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLevelsSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLevelsSelectBinding>inflateInternal(inflater, R.layout.activity_levels_select, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLevelsSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLevelsSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root is not attached, and the layout params on its root
    // element are not resolved against any parent.
    return ViewDataBinding.<ActivityLevelsSelectBinding>inflateInternal(inflater, R.layout.activity_levels_select, null, false, component);
  }

  public static ActivityLevelsSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLevelsSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_levels_select.
    return (ActivityLevelsSelectBinding)bind(component, view, R.layout.activity_levels_select);
  }
}
