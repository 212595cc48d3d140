/*
 * Declares the typed handle to the image upload widget layout. It holds final fields for the
 * photo, the uploading and check icons, a mask view, a tag icon and the upload failure text. It
 * also holds a bindable InsPhotoEntity that getEntity reads and a subclass's setEntity writes.
 * Every inflate and bind factory targets widget_image_upload, using DataBindingUtil's default
 * component unless a deprecated overload is given one.
 */
package com.alvotra.android.order_detail.databinding;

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

import com.alvotra.android.order_detail.R;
import com.alvotra.android.order_detail.model.bean.DataInsPhoto;

public abstract class PhotoUploadItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imUploading;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final View imgMask;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final TextView tvUploadFail;

  /**
   * Written by a subclass in setEntity; getEntity only returns it.
   */
  @Bindable
  protected DataInsPhoto.InsPhotoEntity mEntity;

  protected PhotoUploadItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imUploading, ImageView imageView, ImageView imgCheck, View imgMask, ImageView ivTag,
      TextView tvUploadFail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imUploading = imUploading;
    this.imageView = imageView;
    this.imgCheck = imgCheck;
    this.imgMask = imgMask;
    this.ivTag = ivTag;
    this.tvUploadFail = tvUploadFail;
  }

  public abstract void setEntity(@Nullable DataInsPhoto.InsPhotoEntity entity);

  @Nullable
  public DataInsPhoto.InsPhotoEntity getEntity() {
    return mEntity;
  }

  @NonNull
  public static PhotoUploadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhotoUploadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates against root; when attachToRoot is true the new view is also added to root.
    return ViewDataBinding.<PhotoUploadItemBinding>inflateInternal(inflater, R.layout.widget_image_upload, root, attachToRoot, component);
  }

  @NonNull
  public static PhotoUploadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhotoUploadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned root view to a container itself.
    return ViewDataBinding.<PhotoUploadItemBinding>inflateInternal(inflater, R.layout.widget_image_upload, null, false, component);
  }

  public static PhotoUploadItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhotoUploadItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from widget_image_upload.
    return (PhotoUploadItemBinding)bind(component, view, R.layout.widget_image_upload);
  }
}
