/*
 * Declares the typed view holder for the widget_add_image layout. It has no view fields and one
 * bindable InsPhotoEntity. The static factories resolve through ViewDataBinding with that layout
 * id, so the layout name and the class name do not match.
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
import com.alvotra.android.order_detail.model.bean.DataInsPhoto;

public abstract class AddPhotoItemBinding extends ViewDataBinding {
  /**
   * The value given to setEntity; getEntity returns it.
   */
  @Bindable
  protected DataInsPhoto.InsPhotoEntity mEntity;

  /**
   * Nothing beyond the root is handed in, because the layout binds no views by id or tag.
   */
  protected AddPhotoItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation only stores the value; it does not request a rebind.
   */
  public abstract void setEntity(@Nullable DataInsPhoto.InsPhotoEntity entity);

  @Nullable
  public DataInsPhoto.InsPhotoEntity getEntity() {
    return mEntity;
  }

  @NonNull
  public static AddPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static AddPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root, the view gets its layout params from it; with attachToRoot true it is
    // also added to it.
    return ViewDataBinding.<AddPhotoItemBinding>inflateInternal(inflater, R.layout.widget_add_image, root, attachToRoot, component);
  }

  @NonNull
  public static AddPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static AddPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is returned detached.
    return ViewDataBinding.<AddPhotoItemBinding>inflateInternal(inflater, R.layout.widget_add_image, null, false, component);
  }

  @NonNull
  public static AddPhotoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static AddPhotoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from widget_add_image for the layout id to resolve to this class.
    return (AddPhotoItemBinding)bind(component, view, R.layout.widget_add_image);
  }
}
