/*
 * Declares the binding for one adapter_map row: four views exposed as final fields, plus two
 * bindable variables, a PoiItem and a click handler, whose setters the implementation supplies.
 * Static inflate methods create a row, and bind attaches to a view that is already inflated.
 * Overloads without a component use DataBindingUtil's default component, while the deprecated
 * overloads take one explicitly.
 */
package com.alvotra.android.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amap.api.services.core.PoiItem;
import com.alvotra.android.car.R;
import com.alvotra.android.car.adapter.ICarsMapAdapter;

public abstract class AdapterMapBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvPlace;

  @NonNull
  public final TextView tvSnippet;

  /**
   * Read by the implementation when a click arrives; may be null.
   */
  @Bindable
  protected PoiItem mItem;

  /**
   * Null until set. While it is null, clicks on the row do nothing.
   */
  @Bindable
  protected ICarsMapAdapter.ClickHandler mHandler;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. The view
   * arguments come from the subclass's bindings array.
   */
  protected AdapterMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivArrow, TextView tvIndex, TextView tvPlace, TextView tvSnippet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.tvIndex = tvIndex;
    this.tvPlace = tvPlace;
    this.tvSnippet = tvSnippet;
  }

  public abstract void setItem(@Nullable PoiItem item);

  @Nullable
  public PoiItem getItem() {
    return mItem;
  }

  public abstract void setHandler(@Nullable ICarsMapAdapter.ClickHandler handler);

  @Nullable
  public ICarsMapAdapter.ClickHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static AdapterMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.adapter_map against root. With attachToRoot true, the row is added to
    // root; otherwise root only supplies layout parameters.
    return ViewDataBinding.<AdapterMapBinding>inflateInternal(inflater, R.layout.adapter_map, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row is not attached and gets no layout parameters from a
    // parent.
    return ViewDataBinding.<AdapterMapBinding>inflateInternal(inflater, R.layout.adapter_map, null, false, component);
  }

  public static AdapterMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from adapter_map.
    return (AdapterMapBinding)bind(component, view, R.layout.adapter_map);
  }
}
