/*
 * Exposes typed references to the views of the car location search layout and a single bindable
 * click handler. Instances come from the inflate overloads or from bind on an existing view, and
 * all of them are tied to the activity_set_car_location_search layout resource. The abstract
 * setHandler leaves storing a handler and wiring it to the clear and cancel views to the subclass.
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

import com.alvotra.android.activity.SetCarLocationSearchActivity;
import com.alvotra.android.car.R;
import com.alvotra.common.view.widget.PageLoadingView;

@SuppressWarnings("unused")
public abstract class ActivitySetCarLocationSearchBinding extends ViewDataBinding {
  /**
   * Handler that receives clicks on the clear and cancel views; while it is null, those clicks do
   * nothing.
   */
  @Bindable
  protected SetCarLocationSearchActivity.ClickHandler mHandler;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final TextView layoutEmpty;

  @NonNull
  public final PageLoadingView layoutProgress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCancel;

  /**
   * Each view arrives already resolved and is stored once in a final field; no data is bound here.
   */
  protected ActivitySetCarLocationSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clSearch, EditText etSearch, ImageView ivClear,
      TextView layoutEmpty, PageLoadingView layoutProgress, RecyclerView recyclerView,
      TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSearch = clSearch;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.layoutEmpty = layoutEmpty;
    this.layoutProgress = layoutProgress;
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
  }

  @Nullable
  public SetCarLocationSearchActivity.ClickHandler getHandler() {
    return mHandler;
  }

  /**
   * Implementations store the handler; a null handler is accepted and leaves clicks unanswered.
   */
  public abstract void setHandler(@Nullable SetCarLocationSearchActivity.ClickHandler handler);

  @NonNull
  public static ActivitySetCarLocationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetCarLocationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivitySetCarLocationSearchBinding>inflateInternal(inflater, R.layout.activity_set_car_location_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetCarLocationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetCarLocationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivitySetCarLocationSearchBinding>inflateInternal(inflater, R.layout.activity_set_car_location_search, null, false, component);
  }

  public static ActivitySetCarLocationSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetCarLocationSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view inflated from activity_set_car_location_search, cast to this
    // type.
    return (ActivitySetCarLocationSearchBinding)bind(component, view, R.layout.activity_set_car_location_search);
  }
}
