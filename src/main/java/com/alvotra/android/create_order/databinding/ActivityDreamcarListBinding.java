/*
 * Typed holder for the views of the dream-car list screen, giving one final field per view with an
 * id so callers skip repeated lookups. Every static inflate and bind overload ends in the
 * activity_dreamcar_list layout and returns an instance whose concrete class is resolved through
 * ViewDataBinding. The protected constructor only stores the views it is handed and registers the
 * included error layout as a child binding.
 */
package com.alvotra.android.create_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.alvotra.android.create_order.R;
import com.alvotra.common.databinding.LayoutErrorBinding;

public abstract class ActivityDreamcarListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  /**
   * The error area is an included layout with its own binding type, not a plain View.
   */
  @NonNull
  public final LayoutErrorBinding layoutError;

  @NonNull
  public final FrameLayout layoutLabels;

  @NonNull
  public final View layoutProgress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View statusBarDreamcar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvLabel;

  protected ActivityDreamcarListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, LayoutErrorBinding layoutError, FrameLayout layoutLabels,
      View layoutProgress, RecyclerView recyclerView, View statusBarDreamcar, Toolbar toolbar,
      TextView tvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.layoutError = layoutError;
    // Registering it as contained links the included binding to this one, so lifecycle and
    // rebinding can be passed down to it.
    setContainedBinding(this.layoutError);
    this.layoutLabels = layoutLabels;
    this.layoutProgress = layoutProgress;
    this.recyclerView = recyclerView;
    this.statusBarDreamcar = statusBarDreamcar;
    this.toolbar = toolbar;
    this.tvLabel = tvLabel;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; root may be null when nothing
   * should be attached.
   */
  @NonNull
  public static ActivityDreamcarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDreamcarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDreamcarListBinding>inflateInternal(inflater, R.layout.activity_dreamcar_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, through the component overload below, so the
   * caller adds the root view itself.
   */
  @NonNull
  public static ActivityDreamcarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDreamcarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDreamcarListBinding>inflateInternal(inflater, R.layout.activity_dreamcar_list, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from activity_dreamcar_list instead of inflating a
   * new one.
   */
  public static ActivityDreamcarListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDreamcarListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDreamcarListBinding)bind(component, view, R.layout.activity_dreamcar_list);
  }
}
