/*
 * Holds the single view reference of the activity_search_car layout and offers static factories
 * that either inflate that layout or attach to a view already inflated from it. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated overloads, which
 * hand the layout id to ViewDataBinding. The concrete subclass, ActivitySearchCarBindingImpl,
 * finds the view and calls the protected constructor, which sets the final field once.
 */
package com.alvotra.android.create_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.create_order.R;

public abstract class ActivitySearchCarBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flSearchCarContainer;

  /**
   * _localFieldCount is passed unchanged to ViewDataBinding; the subclass passes 0 because this
   * layout observes no fields.
   */
  protected ActivitySearchCarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flSearchCarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flSearchCarContainer = flSearchCarContainer;
  }

  @NonNull
  public static ActivitySearchCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters and the caller must add the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySearchCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchCarBinding>inflateInternal(inflater, R.layout.activity_search_car, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySearchCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give a root view with no parent, which the caller must
    // place in a hierarchy itself.
    return ViewDataBinding.<ActivitySearchCarBinding>inflateInternal(inflater, R.layout.activity_search_car, null, false, component);
  }

  public static ActivitySearchCarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivitySearchCarBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must have been inflated from
    // activity_search_car.
    return (ActivitySearchCarBinding)bind(component, view, R.layout.activity_search_car);
  }
}
