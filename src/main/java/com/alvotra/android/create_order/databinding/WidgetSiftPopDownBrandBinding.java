/*
 * Exposes the five id'd views of the widget_sift_pop_down_brand layout as final fields and
 * provides static factories that either inflate that layout or bind to a view already built from
 * it. The factories go through ViewDataBinding, which yields the concrete
 * WidgetSiftPopDownBrandBindingImpl. That class casts each mapped view and hands it to the
 * protected constructor here.
 */
package com.alvotra.android.create_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvotra.android.create_order.R;
import com.alvotra.common.view.widget.LetterView;

public abstract class WidgetSiftPopDownBrandBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView brandList;

  @NonNull
  public final CardView cvGenreList;

  @NonNull
  public final RecyclerView genreList;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final LetterView letterView;

  /**
   * Assigns each view once. brandList and genreList share the RecyclerView type, so swapping their
   * argument positions would still compile but would bind each list to the other's view.
   */
  protected WidgetSiftPopDownBrandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView brandList, CardView cvGenreList, RecyclerView genreList, Guideline guideLine,
      LetterView letterView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brandList = brandList;
    this.cvGenreList = cvGenreList;
    this.genreList = genreList;
    this.guideLine = guideLine;
    this.letterView = letterView;
  }

  /**
   * Uses the default component. When root is null, attachToRoot has no effect.
   */
  @NonNull
  public static WidgetSiftPopDownBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates widget_sift_pop_down_brand through ViewDataBinding.inflateInternal and returns the
   * binding for the new tree.
   */
  @NonNull
  @Deprecated
  public static WidgetSiftPopDownBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WidgetSiftPopDownBrandBinding>inflateInternal(inflater, R.layout.widget_sift_pop_down_brand, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, using the default component.
   */
  @NonNull
  public static WidgetSiftPopDownBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the four-argument form called with root null and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static WidgetSiftPopDownBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WidgetSiftPopDownBrandBinding>inflateInternal(inflater, R.layout.widget_sift_pop_down_brand, null, false, component);
  }

  /**
   * Binds to a view tree that already exists instead of inflating a new one.
   */
  public static WidgetSiftPopDownBrandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from widget_sift_pop_down_brand, or the cast to this type fails.
   */
  @Deprecated
  public static WidgetSiftPopDownBrandBinding bind(@NonNull View view, @Nullable Object component) {
    return (WidgetSiftPopDownBrandBinding)bind(component, view, R.layout.widget_sift_pop_down_brand);
  }
}
