/*
 * Declares the single text view handle and the errorOption variable for
 * layout_footerview_alternate_number, with static factories that inflate the layout or bind an
 * existing view of it. The factories differ only in whether a parent and a component are given.
 * Each one reaches ViewDataBinding.inflateInternal or bind with
 * R.layout.layout_footerview_alternate_number, which builds the concrete subclass.
 * tvAlternateNumber is fixed at construction, while errorOption is replaced only through
 * setErrorOption.
 */
package com.alvotra.android.journey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.journey.R;
import com.alvotra.common.view.widget.ErrorViewOption;

/**
 * Binding for layout_footerview_alternate_number.
 */
public abstract class LayoutFooterviewAlternateNumberBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAlternateNumber;

  /**
   * Returned by getErrorOption; it is set through setErrorOption so that the change is flagged and
   * announced to property observers.
   */
  @Bindable
  protected ErrorViewOption mErrorOption;

  protected LayoutFooterviewAlternateNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAlternateNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAlternateNumber = tvAlternateNumber;
  }

  public abstract void setErrorOption(@Nullable ErrorViewOption errorOption);

  @Nullable
  public ErrorViewOption getErrorOption() {
    return mErrorOption;
  }

  @NonNull
  public static LayoutFooterviewAlternateNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component held by DataBindingUtil, if one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFooterviewAlternateNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the view is added to root at once; with false, root only supplies
    // layout params.
    return ViewDataBinding.<LayoutFooterviewAlternateNumberBinding>inflateInternal(inflater, R.layout.layout_footerview_alternate_number, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFooterviewAlternateNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFooterviewAlternateNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<LayoutFooterviewAlternateNumberBinding>inflateInternal(inflater, R.layout.layout_footerview_alternate_number, null, false, component);
  }

  public static LayoutFooterviewAlternateNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFooterviewAlternateNumberBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutFooterviewAlternateNumberBinding)bind(component, view, R.layout.layout_footerview_alternate_number);
  }
}
