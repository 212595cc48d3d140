/*
 * Base binding type for activity_evaluate_nps, holding the finish Button and the NPSView and
 * offering static ways to inflate the layout or bind an existing view. Each overload ends in
 * inflateInternal or bind with this layout id, and the default component is filled in where none
 * is passed.
 */
package com.alvotra.android.order_detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.order_detail.R;
import com.alvotra.android.order_detail.view.widget.evaluate.NPSView;

/**
 * Binding for activity_evaluate_nps.
 */
public abstract class ActivityEvaluateNpsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnFinish;

  @NonNull
  public final NPSView npsView;

  protected ActivityEvaluateNpsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnFinish,
      NPSView npsView) {
    // The local field count tells the base how many observable fields a subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFinish = btnFinish;
    this.npsView = npsView;
  }

  @NonNull
  public static ActivityEvaluateNpsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component, so callers without a custom one need not pass any.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEvaluateNpsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEvaluateNpsBinding>inflateInternal(inflater, R.layout.activity_evaluate_nps, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEvaluateNpsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEvaluateNpsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a container itself.
    return ViewDataBinding.<ActivityEvaluateNpsBinding>inflateInternal(inflater, R.layout.activity_evaluate_nps, null, false, component);
  }

  public static ActivityEvaluateNpsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEvaluateNpsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_evaluate_nps, and the layout id is
    // passed so that the lookup matches that layout.
    return (ActivityEvaluateNpsBinding)bind(component, view, R.layout.activity_evaluate_nps);
  }
}
