/*
 * Declares the typed view of the multi-select screen. It exposes the save TextView, the FlowLayout
 * and the included header's binding, plus a bindable title bar option. The subclass supplies
 * setOption and the views through the protected constructor. The inflate and bind factories
 * resolve an instance from activity_multi_select, using the default or a given component.
 */
package com.alvotra.android.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.mine.R;
import com.alvotra.common.databinding.LayoutHeaderBindingBinding;
import com.alvotra.common.view.widget.FlowLayout;
import com.alvotra.common.view.widget.TitleBarOption;

/**
 * Binding for activity_multi_select.
 */
public abstract class ActivityMultiSelectBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSave;

  @NonNull
  public final FlowLayout flowlayout;

  @NonNull
  public final LayoutHeaderBindingBinding layoutHeader;

  /**
   * getOption reads this field; the subclass's setOption writes it and requests a rebind.
   */
  @Bindable
  protected TitleBarOption mOption;

  protected ActivityMultiSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSave,
      FlowLayout flowlayout,
      LayoutHeaderBindingBinding layoutHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.flowlayout = flowlayout;
    this.layoutHeader = layoutHeader;
    // Makes the header's binding a child of this one.
    setContainedBinding(this.layoutHeader);
  }

  public abstract void setOption(@Nullable TitleBarOption option);

  @Nullable
  public TitleBarOption getOption() {
    return mOption;
  }

  @NonNull
  public static ActivityMultiSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Overloads without a component pass the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMultiSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated views are added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityMultiSelectBinding>inflateInternal(inflater, R.layout.activity_multi_select, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMultiSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMultiSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent, so the caller attaches the returned root view itself.
    return ViewDataBinding.<ActivityMultiSelectBinding>inflateInternal(inflater, R.layout.activity_multi_select, null, false, component);
  }

  public static ActivityMultiSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMultiSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_multi_select for the cast to hold.
    return (ActivityMultiSelectBinding)bind(component, view, R.layout.activity_multi_select);
  }
}
