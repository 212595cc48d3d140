/*
 * Abstract binding for the adapter_sift_genre_brand layout. It exposes an ImageView and a TextView
 * and declares no bindable values, so any content on them is set directly. The inflate overloads
 * create the layout from a LayoutInflater, and the bind overloads wrap a view already inflated
 * from it. The overloads without a component argument forward DataBindingUtil's default component.
 */
package com.alvotra.android.create_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.create_order.R;

/**
 * Binding for adapter_sift_genre_brand.
 */
public abstract class AdapterSiftGenreBrandBinding extends ViewDataBinding {
  /**
   * Both views are fixed at construction, and the class has no setters, so a rebind never updates
   * them.
   */
  @NonNull
  public final ImageView ivSelectBrand;

  @NonNull
  public final TextView tvSelectBrand;

  protected AdapterSiftGenreBrandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSelectBrand,
      TextView tvSelectBrand) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelectBrand = ivSelectBrand;
    this.tvSelectBrand = tvSelectBrand;
  }

  @NonNull
  public static AdapterSiftGenreBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSiftGenreBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters; with true, the new view is added
    // to it.
    return ViewDataBinding.<AdapterSiftGenreBrandBinding>inflateInternal(inflater, R.layout.adapter_sift_genre_brand, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterSiftGenreBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSiftGenreBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent, so it gets no parent layout parameters.
    return ViewDataBinding.<AdapterSiftGenreBrandBinding>inflateInternal(inflater, R.layout.adapter_sift_genre_brand, null, false, component);
  }

  public static AdapterSiftGenreBrandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterSiftGenreBrandBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from adapter_sift_genre_brand.
    return (AdapterSiftGenreBrandBinding)bind(component, view, R.layout.adapter_sift_genre_brand);
  }
}
