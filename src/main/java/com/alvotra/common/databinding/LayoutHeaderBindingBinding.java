/*
 * Declares the binding for layout_header_binding, which wires the header's buttons and title to a
 * TitleBarOption variable instead of only exposing the views. The option is kept in mOption.
 * getOption reads it, and the subclass's setOption writes it and schedules a rebind. The static
 * inflate and bind overloads fetch the default component when none is given and pass
 * R.layout.layout_header_binding to ViewDataBinding.
 */
package com.alvotra.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.common.R;
import com.alvotra.common.view.widget.TitleBarOption;

public abstract class LayoutHeaderBindingBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnLeft;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected TitleBarOption mOption;

  protected LayoutHeaderBindingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnLeft, Button btnRight, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass stores the option, marks every bound view dirty and schedules a rebind, so this
   * single call is enough to refresh the whole header.
   */
  public abstract void setOption(@Nullable TitleBarOption option);

  @Nullable
  public TitleBarOption getOption() {
    // Returns the option last passed to setOption, or null before the first call.
    return mOption;
  }

  @NonNull
  public static LayoutHeaderBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutHeaderBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_header_binding; root and component may be null, and root is attached to only
    // when attachToRoot is true.
    return ViewDataBinding.<LayoutHeaderBindingBinding>inflateInternal(inflater, R.layout.layout_header_binding, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHeaderBindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutHeaderBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the caller must attach the returned root view.
    return ViewDataBinding.<LayoutHeaderBindingBinding>inflateInternal(inflater, R.layout.layout_header_binding, null, false, component);
  }

  public static LayoutHeaderBindingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutHeaderBindingBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a layout_header_binding inflation for the cast to hold.
    return (LayoutHeaderBindingBinding)bind(component, view, R.layout.layout_header_binding);
  }
}
