/*
 * Holds the image and name views of one entry from the adapter_sift_brand_hot_adapter layout, with
 * the Brand and BrandHotAdapter click handler bound to it. Every static inflate and bind overload
 * reaches ViewDataBinding with that layout id, using the default binding component when none is
 * supplied. The abstract setters are left to a subclass that refreshes the views.
 */
package com.alvotra.android.create_order.databinding;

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

import com.alvotra.android.create_order.R;
import com.alvotra.android.create_order.model.DataBrandGenre;
import com.alvotra.android.create_order.view.widget.PopDown4BrandView;

public abstract class AdapterSiftBrandHotAdapterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBrand;

  @NonNull
  public final TextView tvBrand;

  /**
   * The brand this entry shows. It is protected and bindable so a subclass can read it when
   * rendering, and the getter returns it as is.
   */
  @Bindable
  protected DataBrandGenre.Brand mBrand;

  /**
   * The click handler for this entry. It stays null until setHandler runs.
   */
  @Bindable
  protected PopDown4BrandView.BrandHotAdapter.ClickHandler mHandler;

  /**
   * Stores the two views passed in. _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected AdapterSiftBrandHotAdapterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBrand, TextView tvBrand) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBrand = ivBrand;
    this.tvBrand = tvBrand;
  }

  public abstract void setBrand(@Nullable DataBrandGenre.Brand brand);

  @Nullable
  public DataBrandGenre.Brand getBrand() {
    return mBrand;
  }

  public abstract void setHandler(@Nullable PopDown4BrandView.BrandHotAdapter.ClickHandler handler);

  @Nullable
  public PopDown4BrandView.BrandHotAdapter.ClickHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static AdapterSiftBrandHotAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and without attaching, so the caller must place the entry itself.
   */
  @NonNull
  @Deprecated
  public static AdapterSiftBrandHotAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterSiftBrandHotAdapterBinding>inflateInternal(inflater, R.layout.adapter_sift_brand_hot_adapter, null, false, component);
  }

  /**
   * Given a parent, the inflater can apply that parent's layout params. attachToRoot decides
   * whether the entry is added to it at once.
   */
  @NonNull
  public static AdapterSiftBrandHotAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSiftBrandHotAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterSiftBrandHotAdapterBinding>inflateInternal(inflater, R.layout.adapter_sift_brand_hot_adapter, root, attachToRoot, component);
  }

  public static AdapterSiftBrandHotAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from adapter_sift_brand_hot_adapter, the layout id that bind uses to find
   * the binding before the cast.
   */
  @Deprecated
  public static AdapterSiftBrandHotAdapterBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AdapterSiftBrandHotAdapterBinding)bind(component, view, R.layout.adapter_sift_brand_hot_adapter);
  }
}
