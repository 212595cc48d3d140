/*
 * Gives typed access to a map place row from R.layout.adapter_map: index, place name and snippet
 * texts, plus two bindable variables, a click handler and the PoiItem shown. The subclass
 * implements setHandler and setItem by storing into mHandler and mItem and requesting a rebind,
 * and the getters read those fields back. Instances come from the inflate overloads, which route
 * to the deprecated component-taking forms, or from bind on a view inflated from this layout.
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
 * Binding for R.layout.adapter_map (generated-style, written by hand).
 */
public abstract class AdapterMapBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvIndex;

  @NonNull
  public final android.widget.TextView tvPlace;

  @NonNull
  public final android.widget.TextView tvSnippet;

  /**
   * Receives the row's item when the row is tapped; while null, taps do nothing.
   */
  @Bindable
  protected com.alvotra.common.view.adapter.ICarsMapAdapter.ClickHandler mHandler;

  /**
   * The place shown in this row, handed to the handler when the row is tapped; it may be null.
   */
  @Bindable
  protected com.amap.api.services.core.PoiItem mItem;

  protected AdapterMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvIndex,
      android.widget.TextView tvPlace,
      android.widget.TextView tvSnippet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvIndex = tvIndex;
    this.tvPlace = tvPlace;
    this.tvSnippet = tvSnippet;
  }

  /**
   * Implementations must write mHandler, because both getHandler and the row's click listener read
   * the field.
   */
  public abstract void setHandler(@Nullable com.alvotra.common.view.adapter.ICarsMapAdapter.ClickHandler handler);

  @Nullable
  public com.alvotra.common.view.adapter.ICarsMapAdapter.ClickHandler getHandler() {
    return mHandler;
  }

  public abstract void setItem(@Nullable com.amap.api.services.core.PoiItem item);

  @Nullable
  public com.amap.api.services.core.PoiItem getItem() {
    return mItem;
  }

  @NonNull
  public static AdapterMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterMapBinding>inflateInternal(inflater, R.layout.adapter_map, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, for callers that add the row themselves.
    return ViewDataBinding.<AdapterMapBinding>inflateInternal(inflater, R.layout.adapter_map, null, false, component);
  }

  public static AdapterMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterMapBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterMapBinding)bind(component, view, R.layout.adapter_map);
  }
}
