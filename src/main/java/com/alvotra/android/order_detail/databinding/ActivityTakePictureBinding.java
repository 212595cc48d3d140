/*
 * Declares the typed view holder for the activity_take_picture layout. It exposes the included
 * header binding, the recycler view, the skeleton layout and the guide button as final fields, and
 * holds one bindable TitleBarOption. Callers get instances only through the static inflate and
 * bind factories, which pass the layout id to ViewDataBinding and receive the concrete
 * implementation. That implementation supplies setOption, which passes the option on to the header
 * during the next rebind.
 */
package com.alvotra.android.order_detail.databinding;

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

import com.alvotra.android.order_detail.R;
import com.alvotra.common.databinding.LayoutHeaderBindingBinding;
import com.alvotra.common.view.widget.SkeletonLayout;
import com.alvotra.common.view.widget.TitleBarOption;

public abstract class ActivityTakePictureBinding extends ViewDataBinding {
  @NonNull
  public final LayoutHeaderBindingBinding header;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SkeletonLayout skeletonLayout;

  @NonNull
  public final Button takeGuide;

  /**
   * Last value given to setOption; getOption returns it and the implementation's executeBindings
   * reads it.
   */
  @Bindable
  protected TitleBarOption mOption;

  protected ActivityTakePictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutHeaderBindingBinding header, RecyclerView recyclerView, SkeletonLayout skeletonLayout,
      Button takeGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    // Makes this binding the container of the header, so the header's rebind requests go through
    // this binding instead of being scheduled on their own.
    setContainedBinding(this.header);
    this.recyclerView = recyclerView;
    this.skeletonLayout = skeletonLayout;
    this.takeGuide = takeGuide;
  }

  /**
   * The implementation stores the option, marks it dirty and requests a rebind, so the header only
   * sees the new value once that rebind runs.
   */
  public abstract void setOption(@Nullable TitleBarOption option);

  @Nullable
  public TitleBarOption getOption() {
    return mOption;
  }

  @NonNull
  public static ActivityTakePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static ActivityTakePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is not null it supplies layout params, and with attachToRoot true the inflated
    // tree is also added to it.
    return ViewDataBinding.<ActivityTakePictureBinding>inflateInternal(inflater, R.layout.activity_take_picture, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTakePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static ActivityTakePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is left detached and gets no layout params from a
    // container.
    return ViewDataBinding.<ActivityTakePictureBinding>inflateInternal(inflater, R.layout.activity_take_picture, null, false, component);
  }

  @NonNull
  public static ActivityTakePictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static ActivityTakePictureBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree of this layout; the cast relies on the layout id resolving to
    // this class's implementation.
    return (ActivityTakePictureBinding)bind(component, view, R.layout.activity_take_picture);
  }
}
