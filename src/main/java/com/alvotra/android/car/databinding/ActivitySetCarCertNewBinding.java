/*
 * Holds typed references to a layout made of an included header, a RecyclerView and a
 * SkeletonLayout, plus one bindable TitleBarOption. The static inflate and bind factories tie
 * instances to the activity_set_car_cert_new layout and return the subclass the data binding
 * library pairs with it. The constructor stores each reference once. setOption is abstract,
 * leaving it to the subclass to push the option into the header.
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
import androidx.recyclerview.widget.RecyclerView;

import com.alvotra.android.car.R;
import com.alvotra.common.databinding.LayoutHeaderBindingBinding;
import com.alvotra.common.view.widget.SkeletonLayout;
import com.alvotra.common.view.widget.TitleBarOption;

public abstract class ActivitySetCarCertNewBinding extends ViewDataBinding {
  /**
   * Binding of the included header layout, registered as contained by this one in the constructor.
   */
  @NonNull
  public final LayoutHeaderBindingBinding header;

  /**
   * Exposed as is; the binding attaches no adapter or layout manager, so the caller must supply
   * them.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SkeletonLayout skeletonLayout;

  /**
   * Option published under BR.option; getOption returns whatever setOption last stored, or null
   * before that.
   */
  @Bindable
  protected TitleBarOption mOption;

  protected ActivitySetCarCertNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutHeaderBindingBinding header, RecyclerView recyclerView,
      SkeletonLayout skeletonLayout) {
    // The local field count is the number of observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    // setContainedBinding works on the assigned field, so it has to follow the assignment.
    setContainedBinding(this.header);
    this.recyclerView = recyclerView;
    this.skeletonLayout = skeletonLayout;
  }

  /**
   * The subclass stores the option and schedules the rebind that hands it to the header.
   */
  public abstract void setOption(@Nullable TitleBarOption option);

  @Nullable
  public TitleBarOption getOption() {
    return mOption;
  }

  @NonNull
  public static ActivitySetCarCertNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil and delegates to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_set_car_cert_new, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySetCarCertNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_set_car_cert_new under root, attaching it only when attachToRoot is true,
    // and returns its binding.
    return ViewDataBinding.<ActivitySetCarCertNewBinding>inflateInternal(inflater, R.layout.activity_set_car_cert_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetCarCertNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_set_car_cert_new, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySetCarCertNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The caller must add the returned root view to a container itself.
    return ViewDataBinding.<ActivitySetCarCertNewBinding>inflateInternal(inflater, R.layout.activity_set_car_cert_new, null, false, component);
  }

  public static ActivitySetCarCertNewBinding bind(@NonNull View view) {
    // For views already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivitySetCarCertNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_set_car_cert_new.
    return (ActivitySetCarCertNewBinding)bind(component, view, R.layout.activity_set_car_cert_new);
  }
}
