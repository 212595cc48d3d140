/*
 * Abstract binding for fragment_owner_evaluate that exposes its RecyclerView and SkeletonLayout as
 * final fields. Static factories inflate the layout or wrap an existing view, using the default
 * component unless one is given.
 */
package com.alvotra.android.order_detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvotra.android.order_detail.R;
import com.alvotra.common.view.widget.SkeletonLayout;

/**
 * Binding for fragment_owner_evaluate.
 */
public abstract class FragmentOwnerEvaluateBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SkeletonLayout skeletonLayout;

  /**
   * Both views are supplied already looked up by the subclass and are stored once.
   */
  protected FragmentOwnerEvaluateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      SkeletonLayout skeletonLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.skeletonLayout = skeletonLayout;
  }

  @NonNull
  public static FragmentOwnerEvaluateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default DataBindingComponent; the parent and attach flag pass through.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOwnerEvaluateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout params for the root.
    return ViewDataBinding.<FragmentOwnerEvaluateBinding>inflateInternal(inflater, R.layout.fragment_owner_evaluate, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOwnerEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOwnerEvaluateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent, so the root stays detached with no parent layout params.
    return ViewDataBinding.<FragmentOwnerEvaluateBinding>inflateInternal(inflater, R.layout.fragment_owner_evaluate, null, false, component);
  }

  public static FragmentOwnerEvaluateBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOwnerEvaluateBinding bind(@NonNull View view, @Nullable Object component) {
    // The base lookup's result is cast to this type.
    return (FragmentOwnerEvaluateBinding)bind(component, view, R.layout.fragment_owner_evaluate);
  }
}
