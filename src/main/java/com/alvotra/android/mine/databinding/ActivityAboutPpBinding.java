/*
 * Declares the data-binding contract for the activity_about_pp layout. It exposes the content
 * layout, an included header binding and a skeleton layout as final fields, and holds a bindable
 * TitleBarOption. The static inflate and bind overloads all funnel into ViewDataBinding's
 * inflateInternal or bind with this layout id, using the default binding component when none is
 * given. The concrete subclass supplies setOption.
 */
package com.alvotra.android.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.mine.R;
import com.alvotra.common.databinding.LayoutHeaderBindingBinding;
import com.alvotra.common.view.widget.SkeletonLayout;
import com.alvotra.common.view.widget.TitleBarOption;

public abstract class ActivityAboutPpBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LayoutHeaderBindingBinding layoutHeader;

  @NonNull
  public final SkeletonLayout skeletonLayout;

  /**
   * Read by getOption and written through setOption in the concrete subclass.
   */
  @Bindable
  protected TitleBarOption mOption;

  protected ActivityAboutPpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, LayoutHeaderBindingBinding layoutHeader,
      SkeletonLayout skeletonLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.layoutHeader = layoutHeader;
    // Registers the header as a contained binding so its rebinding and lifecycle are driven
    // together with this one.
    setContainedBinding(this.layoutHeader);
    this.skeletonLayout = skeletonLayout;
  }

  public abstract void setOption(@Nullable TitleBarOption option);

  @Nullable
  public TitleBarOption getOption() {
    return mOption;
  }

  @NonNull
  public static ActivityAboutPpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityAboutPpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutPpBinding>inflateInternal(inflater, R.layout.activity_about_pp, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutPpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityAboutPpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is inflated detached and left unattached.
    return ViewDataBinding.<ActivityAboutPpBinding>inflateInternal(inflater, R.layout.activity_about_pp, null, false, component);
  }

  public static ActivityAboutPpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityAboutPpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a generic ViewDataBinding for this layout
    // id.
    return (ActivityAboutPpBinding)bind(component, view, R.layout.activity_about_pp);
  }
}
