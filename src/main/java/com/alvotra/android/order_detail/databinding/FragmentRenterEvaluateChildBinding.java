/*
 * Exposes the views of the fragment_renter_evaluate_child layout as final fields: the car image, a
 * RecyclerView, a SkeletonLayout, and the car name and plate number text. It also offers static
 * entry points for creating the binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and each bind overload ends in
 * ViewDataBinding.bind. The overloads that take no component argument supply
 * DataBindingUtil.getDefaultComponent(), so only the deprecated overloads let a caller pass a
 * custom component.
 */
package com.alvotra.android.order_detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvotra.android.order_detail.R;
import com.alvotra.common.view.widget.SkeletonLayout;

/**
 * Binding for fragment_renter_evaluate_child.
 */
public abstract class FragmentRenterEvaluateChildBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SkeletonLayout skeletonLayout;

  @NonNull
  public final TextView tvCarName;

  @NonNull
  public final TextView tvPlateNumber;

  /**
   * Subclasses pass in the views they have located; each field is set once here and never
   * reassigned. _localFieldCount is the number of observable fields the subclass watches.
   */
  protected FragmentRenterEvaluateChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCar,
      RecyclerView recyclerView,
      SkeletonLayout skeletonLayout,
      TextView tvCarName,
      TextView tvPlateNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCar = ivCar;
    this.recyclerView = recyclerView;
    this.skeletonLayout = skeletonLayout;
    this.tvCarName = tvCarName;
    this.tvPlateNumber = tvPlateNumber;
  }

  @NonNull
  public static FragmentRenterEvaluateChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRenterEvaluateChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated, and the result is cast to this type.
    return ViewDataBinding.<FragmentRenterEvaluateChildBinding>inflateInternal(inflater, R.layout.fragment_renter_evaluate_child, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRenterEvaluateChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRenterEvaluateChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the returned root view is detached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<FragmentRenterEvaluateChildBinding>inflateInternal(inflater, R.layout.fragment_renter_evaluate_child, null, false, component);
  }

  public static FragmentRenterEvaluateChildBinding bind(@NonNull View view) {
    // Use this for a view that is already inflated, such as one inflated without binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRenterEvaluateChildBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_renter_evaluate_child layout, because the
    // lookup is keyed on that layout id.
    return (FragmentRenterEvaluateChildBinding)bind(component, view, R.layout.fragment_renter_evaluate_child);
  }
}
