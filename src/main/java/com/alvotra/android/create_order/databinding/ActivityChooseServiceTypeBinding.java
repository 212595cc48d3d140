/*
 * Gives typed access to the views of activity_choose_service_type: the confirm button, the list
 * and the included header's own binding. It also holds a bindable option value, whose setter a
 * subclass implements. The static inflate and bind methods go through ViewDataBinding with that
 * layout id, using the default binding component unless one is passed. The constructor registers
 * the header binding as contained in this one.
 */
package com.alvotra.android.create_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvotra.android.create_order.R;
import com.alvotra.common.databinding.LayoutHeaderBindingBinding;
import com.alvotra.common.view.widget.TitleBarOption;

/**
 * Binding for activity_choose_service_type.
 */
public abstract class ActivityChooseServiceTypeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final LayoutHeaderBindingBinding header;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected TitleBarOption mOption;

  protected ActivityChooseServiceTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm,
      LayoutHeaderBindingBinding header,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.header = header;
    setContainedBinding(this.header);
    this.recyclerView = recyclerView;
  }

  public abstract void setOption(@Nullable TitleBarOption option);

  @Nullable
  public TitleBarOption getOption() {
    return mOption;
  }

  @NonNull
  public static ActivityChooseServiceTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Attaches to root only when attachToRoot is true. A null root also means the inflated layout
    // gets no layout params from a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChooseServiceTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChooseServiceTypeBinding>inflateInternal(inflater, R.layout.activity_choose_service_type, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChooseServiceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChooseServiceTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, like the root-less overload above.
    return ViewDataBinding.<ActivityChooseServiceTypeBinding>inflateInternal(inflater, R.layout.activity_choose_service_type, null, false, component);
  }

  public static ActivityChooseServiceTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChooseServiceTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_choose_service_type, looked up by that layout
    // id, and casts the result to this type.
    return (ActivityChooseServiceTypeBinding)bind(component, view, R.layout.activity_choose_service_type);
  }
}
