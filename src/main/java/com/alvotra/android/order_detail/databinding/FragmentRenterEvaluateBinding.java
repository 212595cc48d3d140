/*
 * Abstract binding for fragment_renter_evaluate that exposes two page images, a SkeletonLayout and
 * a ViewPager as final fields. Static factories inflate the layout or wrap an existing view
 * through ViewDataBinding, using the default component unless one is passed.
 */
package com.alvotra.android.order_detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.alvotra.android.order_detail.R;
import com.alvotra.common.view.widget.SkeletonLayout;

/**
 * Binding for fragment_renter_evaluate.
 */
public abstract class FragmentRenterEvaluateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNextPage;

  @NonNull
  public final ImageView ivPrePage;

  @NonNull
  public final SkeletonLayout skeletonLayout;

  @NonNull
  public final ViewPager viewpager;

  /**
   * The views arrive already looked up by a subclass and are stored once, in parameter order.
   */
  protected FragmentRenterEvaluateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivNextPage,
      ImageView ivPrePage,
      SkeletonLayout skeletonLayout,
      ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNextPage = ivNextPage;
    this.ivPrePage = ivPrePage;
    this.skeletonLayout = skeletonLayout;
    this.viewpager = viewpager;
  }

  @NonNull
  public static FragmentRenterEvaluateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default DataBindingComponent; the parent and attach flag pass through.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRenterEvaluateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_renter_evaluate. With attachToRoot false, the parent only supplies layout
    // params.
    return ViewDataBinding.<FragmentRenterEvaluateBinding>inflateInternal(inflater, R.layout.fragment_renter_evaluate, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRenterEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRenterEvaluateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent, so the root is returned detached.
    return ViewDataBinding.<FragmentRenterEvaluateBinding>inflateInternal(inflater, R.layout.fragment_renter_evaluate, null, false, component);
  }

  public static FragmentRenterEvaluateBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, without inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRenterEvaluateBinding bind(@NonNull View view, @Nullable Object component) {
    // The base lookup's result is cast to this type.
    return (FragmentRenterEvaluateBinding)bind(component, view, R.layout.fragment_renter_evaluate);
  }
}
