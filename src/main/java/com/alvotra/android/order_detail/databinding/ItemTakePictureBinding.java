/*
 * Declares the two bindable variables of the item_take_picture layout, a ClickHandler and a
 * PhotoModule, with getters that return the last values set. Subclasses implement the setters. The
 * static inflate overloads all reach ViewDataBinding.inflateInternal with the item_take_picture
 * layout id, and the bind overloads reach ViewDataBinding.bind. Overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent(). The parent passed to inflate is used for
 * layout parameters, and the inflated view is added to it only when attachToRoot is true.
 */
package com.alvotra.android.order_detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.order_detail.R;
import com.alvotra.android.order_detail.model.bean.DataSyncInsurancePhoto.PhotoModule;
import com.alvotra.android.order_detail.view.adapter.TakePictureAdapter.ClickHandler;

/**
 * Binding for item_take_picture.
 */
public abstract class ItemTakePictureBinding extends ViewDataBinding {
  @Bindable
  protected ClickHandler mClickHandler;

  @Bindable
  protected PhotoModule mPhotoModule;

  /**
   * _localFieldCount is the number of observable fields the subclass watches.
   */
  protected ItemTakePictureBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setClickHandler(@Nullable ClickHandler clickHandler);

  @Nullable
  public ClickHandler getClickHandler() {
    return mClickHandler;
  }

  public abstract void setPhotoModule(@Nullable PhotoModule photoModule);

  @Nullable
  public PhotoModule getPhotoModule() {
    return mPhotoModule;
  }

  @NonNull
  public static ItemTakePictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTakePictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Casts the inflated binding for item_take_picture to this type.
    return ViewDataBinding.<ItemTakePictureBinding>inflateInternal(inflater, R.layout.item_take_picture, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTakePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTakePictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root has no container layout parameters.
    return ViewDataBinding.<ItemTakePictureBinding>inflateInternal(inflater, R.layout.item_take_picture, null, false, component);
  }

  public static ItemTakePictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTakePictureBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_take_picture layout, because the lookup is
    // keyed on that layout id.
    return (ItemTakePictureBinding)bind(component, view, R.layout.item_take_picture);
  }
}
