/*
 * Abstract holder for the adapter_choose_service_type row. It exposes the row's CheckBox and keeps
 * three bindable values: a click handler, a row index and a Service. A subclass implements their
 * setters so that a change also schedules a view update. The static inflate and bind methods
 * create an instance for this layout or attach one to a view. Each overload without a component
 * argument passes DataBindingUtil's default component to the matching deprecated overload.
 */
package com.alvotra.android.create_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.create_order.R;
import com.alvotra.android.create_order.view.adapter.ChooseServiceTypeAdapter.ClickHandler;
import com.alvotra.common.model.DataCarInfo.Service;

/**
 * Binding for adapter_choose_service_type.
 */
public abstract class AdapterChooseServiceTypeBinding extends ViewDataBinding {
  /**
   * The only view with an id that this class exposes; the implementing class writes the bound
   * service's message into it.
   */
  @NonNull
  public final CheckBox cb;

  @Bindable
  protected ClickHandler mHandler;

  /**
   * Boxed, so it can be null; the click callback in the implementing class unboxes a null index to
   * 0 before passing it on.
   */
  @Bindable
  protected Integer mIndex;

  @Bindable
  protected Service mService;

  protected AdapterChooseServiceTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cb = cb;
  }

  /**
   * Setters are abstract because the implementation must also set its dirty bit and request a
   * rebind; the getters just return the stored field.
   */
  public abstract void setHandler(@Nullable ClickHandler handler);

  @Nullable
  public ClickHandler getHandler() {
    return mHandler;
  }

  public abstract void setIndex(@Nullable Integer index);

  @Nullable
  public Integer getIndex() {
    return mIndex;
  }

  public abstract void setService(@Nullable Service service);

  @Nullable
  public Service getService() {
    return mService;
  }

  @NonNull
  public static AdapterChooseServiceTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterChooseServiceTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated row
    // is added to it.
    return ViewDataBinding.<AdapterChooseServiceTypeBinding>inflateInternal(inflater, R.layout.adapter_choose_service_type, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterChooseServiceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterChooseServiceTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached and gets no parent layout
    // parameters.
    return ViewDataBinding.<AdapterChooseServiceTypeBinding>inflateInternal(inflater, R.layout.adapter_choose_service_type, null, false, component);
  }

  public static AdapterChooseServiceTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterChooseServiceTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from adapter_choose_service_type.
    return (AdapterChooseServiceTypeBinding)bind(component, view, R.layout.adapter_choose_service_type);
  }
}
