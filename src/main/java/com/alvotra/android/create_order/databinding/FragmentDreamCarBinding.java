/*
 * Holds typed references to the views of the fragment_dream_car layout and offers static factories
 * that either inflate that layout or attach a binding to an existing view of it. A subclass
 * constructor receives every view already located and stores each one in a final field, so the
 * references are fixed for the binding's lifetime. The included error layout arrives as its own
 * binding object and is registered as a contained binding. Every inflate and bind variant ends in
 * ViewDataBinding with R.layout.fragment_dream_car, using the default component when the caller
 * gives none.
 */
package com.alvotra.android.create_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.create_order.R;
import com.alvotra.common.databinding.LayoutErrorBinding;

public abstract class FragmentDreamCarBinding extends ViewDataBinding {
  @NonNull
  public final View blankView;

  @NonNull
  public final ImageButton btnLeft;

  @NonNull
  public final ImageView layoutDownMask;

  @NonNull
  public final LayoutErrorBinding layoutError;

  @NonNull
  public final GridLayout layoutGrid;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final View layoutMark;

  @NonNull
  public final View layoutProgress;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLabel;

  protected FragmentDreamCarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View blankView, ImageButton btnLeft, ImageView layoutDownMask, LayoutErrorBinding layoutError,
      GridLayout layoutGrid, RelativeLayout layoutHeader, View layoutMark, View layoutProgress,
      ScrollView scrollview, TextView tvDesc, TextView tvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blankView = blankView;
    this.btnLeft = btnLeft;
    this.layoutDownMask = layoutDownMask;
    this.layoutError = layoutError;
    // Registers the included error binding as a child of this one, so its pending work runs with
    // this binding's; it must follow the assignment because it reads the field.
    setContainedBinding(this.layoutError);
    this.layoutGrid = layoutGrid;
    this.layoutHeader = layoutHeader;
    this.layoutMark = layoutMark;
    this.layoutProgress = layoutProgress;
    this.scrollview = scrollview;
    this.tvDesc = tvDesc;
    this.tvLabel = tvLabel;
  }

  @NonNull
  public static FragmentDreamCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the process-wide default DataBindingComponent, which stays null unless one was set
    // through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDreamCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; with attachToRoot false the
    // parent only supplies layout params and the caller adds the root view itself.
    return ViewDataBinding.<FragmentDreamCarBinding>inflateInternal(inflater, R.layout.fragment_dream_car, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDreamCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDreamCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no container layout params
    // until it is added somewhere.
    return ViewDataBinding.<FragmentDreamCarBinding>inflateInternal(inflater, R.layout.fragment_dream_car, null, false, component);
  }

  public static FragmentDreamCarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDreamCarBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from fragment_dream_car; the cast holds
    // only for views of that layout.
    return (FragmentDreamCarBinding)bind(component, view, R.layout.fragment_dream_car);
  }
}
