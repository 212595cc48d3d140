/*
 * Binding for the layout_ptr_recycle_list layout, holding the empty-page view, the RecyclerView
 * and the pull-to-refresh header found in the inflated tree. The static factories either inflate
 * the layout or bind an already inflated view, and all of them go through ViewDataBinding with
 * R.layout.layout_ptr_recycle_list. The overloads without a component pass DataBindingUtil's
 * default component to their deprecated counterparts. The abstract class only fixes the view
 * references; the instance the data binding library returns is the generated subclass.
 */
package com.alvotra.android.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvotra.android.mine.R;
import com.alvotra.android.mine.view.widget.PageEmptyView;
import com.alvotra.common.view.widget.PPPullRefreshHeaderView;

public abstract class LayoutPtrRecycleListBinding extends ViewDataBinding {
  @NonNull
  public final PageEmptyView layoutEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PPPullRefreshHeaderView swipeRefreshLayout;

  /**
   * The view references are assigned once here from views the subclass has already located, so
   * they never change for the life of the binding.
   */
  protected LayoutPtrRecycleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PageEmptyView layoutEmpty, RecyclerView recyclerView,
      PPPullRefreshHeaderView swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutEmpty = layoutEmpty;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static LayoutPtrRecycleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers never have to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static LayoutPtrRecycleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root and attaches it only when attachToRoot is true, then returns
    // the binding created for the inflated view.
    return ViewDataBinding.<LayoutPtrRecycleListBinding>inflateInternal(inflater, R.layout.layout_ptr_recycle_list, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPtrRecycleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static LayoutPtrRecycleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<LayoutPtrRecycleListBinding>inflateInternal(inflater, R.layout.layout_ptr_recycle_list, null, false, component);
  }

  public static LayoutPtrRecycleListBinding bind(@NonNull View view) {
    // Same as the two-argument form with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}.
   */
  @Deprecated
  public static LayoutPtrRecycleListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated layout_ptr_recycle_list, and the cast relies on the
    // binding created for that layout id.
    return (LayoutPtrRecycleListBinding)bind(component, view, R.layout.layout_ptr_recycle_list);
  }
}
