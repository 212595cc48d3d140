/*
 * Holds the views of one brand row from the adapter_sift_brand layout: a letter label, a clickable
 * area, an image and a name. It also holds the bound Brand and its click handler. Instances come
 * from the static inflate and bind methods, which pass R.layout.adapter_sift_brand and the default
 * binding component to ViewDataBinding. The abstract setters are left to a subclass that records
 * changes and refreshes the views.
 */
package com.alvotra.android.create_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.create_order.R;
import com.alvotra.android.create_order.model.DataBrandGenre;
import com.alvotra.android.create_order.view.widget.PopDown4BrandView;

public abstract class AdapterSiftBrandBinding extends ViewDataBinding {
  @NonNull
  public final TextView adapterBrandLetter;

  @NonNull
  public final RelativeLayout adapterClickArea;

  @NonNull
  public final ImageView adapterImgBrand;

  @NonNull
  public final TextView adapterTvBrand;

  /**
   * The brand this row shows. It stays null until setBrand runs and is read both when rendering
   * and on a tap.
   */
  @Bindable
  protected DataBrandGenre.Brand mBrand;

  /**
   * Consulted only when the click area is tapped, not while the row is drawn.
   */
  @Bindable
  protected PopDown4BrandView.BrandAdapter.ClickHandler mHandler;

  /**
   * The views arrive already located by the subclass. _localFieldCount passes unchanged to
   * ViewDataBinding.
   */
  protected AdapterSiftBrandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView adapterBrandLetter, RelativeLayout adapterClickArea, ImageView adapterImgBrand,
      TextView adapterTvBrand) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adapterBrandLetter = adapterBrandLetter;
    this.adapterClickArea = adapterClickArea;
    this.adapterImgBrand = adapterImgBrand;
    this.adapterTvBrand = adapterTvBrand;
  }

  public abstract void setBrand(@Nullable DataBrandGenre.Brand brand);

  @Nullable
  public DataBrandGenre.Brand getBrand() {
    return mBrand;
  }

  public abstract void setHandler(@Nullable PopDown4BrandView.BrandAdapter.ClickHandler handler);

  @Nullable
  public PopDown4BrandView.BrandAdapter.ClickHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static AdapterSiftBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the row's root gets no layout params derived
   * from a parent.
   */
  @NonNull
  @Deprecated
  public static AdapterSiftBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterSiftBrandBinding>inflateInternal(inflater, R.layout.adapter_sift_brand, null, false, component);
  }

  /**
   * Passing the parent lets the inflater resolve layout params. attachToRoot decides whether the
   * row is added to it at once.
   */
  @NonNull
  public static AdapterSiftBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSiftBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterSiftBrandBinding>inflateInternal(inflater, R.layout.adapter_sift_brand, root, attachToRoot, component);
  }

  public static AdapterSiftBrandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view inflated from adapter_sift_brand. bind looks up the binding by that layout id
   * before the cast.
   */
  @Deprecated
  public static AdapterSiftBrandBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterSiftBrandBinding)bind(component, view, R.layout.adapter_sift_brand);
  }
}
