/*
 * Gives typed access to the four views of R.layout.activity_select_city that carry ids: a search
 * box, a back image, a letter index view and the city list. Callers get an instance by inflating
 * the layout through one of the inflate overloads, or by wrapping an already inflated view with
 * bind. The overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated component-taking forms, which do the actual work. The concrete subclass supplies the
 * views in its constructor, so each final field is set once and never changes.
 */
package com.alvotra.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.common.R;

/**
 * Binding for R.layout.activity_select_city (generated-style, written by hand).
 */
public abstract class ActivitySelectCityBinding extends ViewDataBinding {
  @NonNull
  public final com.alvotra.common.view.widget.SearchAutoCompleteTextView etSearch;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final com.alvotra.common.view.widget.LetterView letterView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvSelectCity;

  /**
   * The subclass passes the views in already cast from its binding array, and _localFieldCount
   * goes straight to ViewDataBinding, which uses it to size its tracking of observable fields.
   */
  protected ActivitySelectCityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.alvotra.common.view.widget.SearchAutoCompleteTextView etSearch,
      android.widget.ImageView ivBack,
      com.alvotra.common.view.widget.LetterView letterView,
      androidx.recyclerview.widget.RecyclerView rvSelectCity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.letterView = letterView;
    this.rvSelectCity = rvSelectCity;
  }

  @NonNull
  public static ActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Whether the result is attached to root follows the attachToRoot flag; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectCityBinding>inflateInternal(inflater, R.layout.activity_select_city, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Works like the four-argument form with no parent and without attaching.
    return ViewDataBinding.<ActivitySelectCityBinding>inflateInternal(inflater, R.layout.activity_select_city, null, false, component);
  }

  public static ActivitySelectCityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectCityBinding bind(@NonNull View view, @Nullable Object component) {
    // This bind is the inherited static ViewDataBinding helper for the given view and layout id;
    // the cast narrows its result to this type.
    return (ActivitySelectCityBinding)bind(component, view, R.layout.activity_select_city);
  }
}
