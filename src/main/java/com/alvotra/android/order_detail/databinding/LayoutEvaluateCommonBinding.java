/*
 * Declares the binding for the evaluate-common layout, with typed handles to an included empty
 * layout, an included error layout, a page loading view, a list and a pull-refresh header. It also
 * holds two bindable options for the error and empty states. Every static inflate and bind method
 * resolves to ViewDataBinding with the same layout id, and the variants without a component pass
 * the default from DataBindingUtil. Setting the options is left abstract, so a concrete subclass
 * decides how they reach the included layouts.
 */
package com.alvotra.android.order_detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvotra.android.order_detail.R;
import com.alvotra.common.databinding.LayoutEmptyBindingBinding;
import com.alvotra.common.databinding.LayoutErrorBindingBinding;
import com.alvotra.common.view.widget.EmptyViewOption;
import com.alvotra.common.view.widget.ErrorViewOption;
import com.alvotra.common.view.widget.PPPullRefreshHeaderView;
import com.alvotra.common.view.widget.PageLoadingView;

public abstract class LayoutEvaluateCommonBinding extends ViewDataBinding {
  @NonNull
  public final LayoutEmptyBindingBinding layoutEmpty;

  @NonNull
  public final LayoutErrorBindingBinding layoutError;

  @NonNull
  public final PageLoadingView layoutProgress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PPPullRefreshHeaderView refreshHeaderView;

  /**
   * Read by getErrorOption and written by the subclass's setErrorOption, which also schedules a
   * rebind.
   */
  @Bindable
  protected ErrorViewOption mErrorOption;

  @Bindable
  protected EmptyViewOption mEmptyOption;

  /**
   * The two included layouts are registered as contained bindings so that their own pending
   * bindings are run and tracked with this one; the plain views need no such step.
   */
  protected LayoutEvaluateCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutEmptyBindingBinding layoutEmpty, LayoutErrorBindingBinding layoutError,
      PageLoadingView layoutProgress, RecyclerView recyclerView,
      PPPullRefreshHeaderView refreshHeaderView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutEmpty = layoutEmpty;
    setContainedBinding(this.layoutEmpty);
    this.layoutError = layoutError;
    setContainedBinding(this.layoutError);
    this.layoutProgress = layoutProgress;
    this.recyclerView = recyclerView;
    this.refreshHeaderView = refreshHeaderView;
  }

  public abstract void setErrorOption(@Nullable ErrorViewOption errorOption);

  @Nullable
  public ErrorViewOption getErrorOption() {
    return mErrorOption;
  }

  public abstract void setEmptyOption(@Nullable EmptyViewOption emptyOption);

  @Nullable
  public EmptyViewOption getEmptyOption() {
    return mEmptyOption;
  }

  /**
   * With attachToRoot false, the new root is returned unattached, and root only supplies layout
   * parameters.
   */
  @NonNull
  public static LayoutEvaluateCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEvaluateCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutEvaluateCommonBinding>inflateInternal(inflater, R.layout.layout_evaluate_common, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEvaluateCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEvaluateCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutEvaluateCommonBinding>inflateInternal(inflater, R.layout.layout_evaluate_common, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout rather than inflating a new one.
   */
  public static LayoutEvaluateCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEvaluateCommonBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutEvaluateCommonBinding)bind(component, view, R.layout.layout_evaluate_common);
  }
}
