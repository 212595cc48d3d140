/*
 * Data-binding class for the fragment_set_car_location_search layout. It exposes the layout's
 * views as final fields and holds a bindable ClickHandler. Its static inflate and bind factories
 * create or attach a binding. FragmentSetCarLocationSearchBindingImpl supplies setHandler and the
 * click wiring, and its constructor passes the views found in the layout into this class's
 * constructor.
 */
package com.alvotra.android.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvotra.android.car.R;
import com.alvotra.android.fragment.SetCarLocationSearchFragment;

/**
 * Abstract because setHandler and the rebinding logic live in the Impl subclass.
 */
public abstract class FragmentSetCarLocationSearchBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final TextView layoutEmpty;

  /**
   * Typed as a plain View, so callers can only change things like visibility without a cast.
   */
  @NonNull
  public final View layoutProgress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final View viewStatusBar;

  /**
   * Written by the subclass's setHandler and read when a click happens. A null handler makes the
   * clear and cancel taps do nothing.
   */
  @Bindable
  protected SetCarLocationSearchFragment.ClickHandler mHandler;

  /**
   * _localFieldCount is the number of observed fields, and the Impl passes 0.
   */
  protected FragmentSetCarLocationSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clSearch, EditText etSearch, ImageView ivClear,
      TextView layoutEmpty, View layoutProgress, RecyclerView recyclerView, TextView tvCancel,
      View viewStatusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSearch = clSearch;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.layoutEmpty = layoutEmpty;
    this.layoutProgress = layoutProgress;
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
    this.viewStatusBar = viewStatusBar;
  }

  public abstract void setHandler(@Nullable SetCarLocationSearchFragment.ClickHandler handler);

  @Nullable
  public SetCarLocationSearchFragment.ClickHandler getHandler() {
    return mHandler;
  }

  /**
   * The non-deprecated variants pass DataBindingUtil's default component, and the deprecated ones
   * let callers supply their own.
   */
  @NonNull
  public static FragmentSetCarLocationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSetCarLocationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root and returns its binding. When attachToRoot is
    // true, the new view is also added to root.
    return ViewDataBinding.<FragmentSetCarLocationSearchBinding>inflateInternal(inflater, R.layout.fragment_set_car_location_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSetCarLocationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSetCarLocationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add getRoot() to a view
    // tree.
    return ViewDataBinding.<FragmentSetCarLocationSearchBinding>inflateInternal(inflater, R.layout.fragment_set_car_location_search, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static FragmentSetCarLocationSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSetCarLocationSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because ViewDataBinding.bind is given this layout's id.
    return (FragmentSetCarLocationSearchBinding)bind(component, view, R.layout.fragment_set_car_location_search);
  }
}
