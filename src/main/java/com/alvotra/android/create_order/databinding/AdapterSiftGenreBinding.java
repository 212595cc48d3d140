/*
 * Abstract binding for the adapter_sift_genre row. It exposes the row's arrow ImageView and holds
 * two bindable values, a Genre and a click handler. A subclass implements the setters so that a
 * change also schedules a view update, while the getters return the stored fields. Static inflate
 * and bind methods create or attach an instance for the layout. The overloads without a component
 * argument pass DataBindingUtil's default component.
 */
package com.alvotra.android.create_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.create_order.R;
import com.alvotra.common.model.DataBrandGenre.Genre;
import com.alvotra.android.create_order.view.widget.PopDown4BrandView.GenreAdapter.ClickHandler;

/**
 * Binding for adapter_sift_genre.
 */
public abstract class AdapterSiftGenreBinding extends ViewDataBinding {
  /**
   * The only view with an id exposed here; the genre's text view is kept privately by the
   * implementing class.
   */
  @NonNull
  public final ImageView ivArrow;

  /**
   * May be null; the implementation then shows an empty label, and a tap hands null to the
   * handler.
   */
  @Bindable
  protected Genre mGenre;

  @Bindable
  protected ClickHandler mHandler;

  protected AdapterSiftGenreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivArrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
  }

  /**
   * Abstract so that the implementation can set its dirty bit and request a rebind along with
   * storing the value.
   */
  public abstract void setGenre(@Nullable Genre genre);

  @Nullable
  public Genre getGenre() {
    return mGenre;
  }

  public abstract void setHandler(@Nullable ClickHandler handler);

  @Nullable
  public ClickHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static AdapterSiftGenreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSiftGenreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters; with true, the row is added to
    // it.
    return ViewDataBinding.<AdapterSiftGenreBinding>inflateInternal(inflater, R.layout.adapter_sift_genre, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterSiftGenreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSiftGenreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached from any parent.
    return ViewDataBinding.<AdapterSiftGenreBinding>inflateInternal(inflater, R.layout.adapter_sift_genre, null, false, component);
  }

  public static AdapterSiftGenreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterSiftGenreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from adapter_sift_genre.
    return (AdapterSiftGenreBinding)bind(component, view, R.layout.adapter_sift_genre);
  }
}
