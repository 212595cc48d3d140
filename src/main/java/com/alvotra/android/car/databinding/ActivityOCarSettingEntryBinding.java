/*
 * Typed view holder for activity_o_car_setting_entry with three members: the included header
 * binding, a SettingEntryView of rows and a skeleton layout. It also holds a bindable
 * TitleBarOption. Each static factory resolves to ViewDataBinding using this layout's id. The
 * subclass stores the option and forwards it to the header during binding.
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

import com.alvotra.android.car.R;
import com.alvotra.android.car.view.widget.SettingEntryView;
import com.alvotra.common.databinding.LayoutHeaderBindingBinding;
import com.alvotra.common.view.widget.SkeletonLayout;
import com.alvotra.common.view.widget.TitleBarOption;

/**
 * Binding for activity_o_car_setting_entry.
 */
public abstract class ActivityOCarSettingEntryBinding extends ViewDataBinding {
  /**
   * This is the binding of the included header layout, not a View; its views are reached through
   * that binding's own fields.
   */
  @NonNull
  public final LayoutHeaderBindingBinding header;

  @NonNull
  public final SettingEntryView layoutRows;

  @NonNull
  public final SkeletonLayout skeletonLayout;

  @Bindable
  protected TitleBarOption mOption;

  protected ActivityOCarSettingEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutHeaderBindingBinding header,
      SettingEntryView layoutRows,
      SkeletonLayout skeletonLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    // Called only after the field is set, because the call reads this.header.
    setContainedBinding(this.header);
    this.layoutRows = layoutRows;
    this.skeletonLayout = skeletonLayout;
  }

  public abstract void setOption(@Nullable TitleBarOption option);

  /**
   * Returns whatever setOption last stored, or null before any call.
   */
  @Nullable
  public TitleBarOption getOption() {
    return mOption;
  }

  @NonNull
  public static ActivityOCarSettingEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOCarSettingEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload lands in inflateInternal with R.layout.activity_o_car_setting_entry.
    // The non-deprecated forms fill in DataBindingUtil.getDefaultComponent() as the component.
    return ViewDataBinding.<ActivityOCarSettingEntryBinding>inflateInternal(inflater, R.layout.activity_o_car_setting_entry, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOCarSettingEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOCarSettingEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityOCarSettingEntryBinding>inflateInternal(inflater, R.layout.activity_o_car_setting_entry, null, false, component);
  }

  public static ActivityOCarSettingEntryBinding bind(@NonNull View view) {
    // Default-component form of the deprecated bind below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOCarSettingEntryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOCarSettingEntryBinding)bind(component, view, R.layout.activity_o_car_setting_entry);
  }
}
