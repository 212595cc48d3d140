/*
 * Declares the typed view holder for the activity_cert_img_upload layout. It holds public final
 * references to the save button, the upload widget, the tip text and the included header binding,
 * plus one bindable TitleBarOption. Every static inflate and bind method passes this layout's
 * resource id to ViewDataBinding. The concrete subclass supplies setOption and does the actual
 * rebinding.
 */
package com.alvotra.android.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.car.R;
import com.alvotra.common.databinding.LayoutHeaderBindingBinding;
import com.alvotra.common.view.widget.TitleBarOption;
import com.alvotra.common.view.widget.UploadPhotoView;

/**
 * Binding for activity_cert_img_upload.
 */
public abstract class ActivityCertImgUploadBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final LayoutHeaderBindingBinding header;

  @NonNull
  public final UploadPhotoView layoutUpload;

  @NonNull
  public final TextView tvTip;

  /**
   * Only the subclass's setOption writes this field, and getOption just reads it back, so it is
   * null until a caller sets an option.
   */
  @Bindable
  protected TitleBarOption mOption;

  protected ActivityCertImgUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSave,
      LayoutHeaderBindingBinding header,
      UploadPhotoView layoutUpload,
      TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.header = header;
    // Registers the included header as a child binding so that rebinding passes through to it. It
    // must come after the field assignment because it reads this.header.
    setContainedBinding(this.header);
    this.layoutUpload = layoutUpload;
    this.tvTip = tvTip;
  }

  public abstract void setOption(@Nullable TitleBarOption option);

  @Nullable
  public TitleBarOption getOption() {
    return mOption;
  }

  @NonNull
  public static ActivityCertImgUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent. The layout is added to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCertImgUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCertImgUploadBinding>inflateInternal(inflater, R.layout.activity_cert_img_upload, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCertImgUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCertImgUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityCertImgUploadBinding>inflateInternal(inflater, R.layout.activity_cert_img_upload, null, false, component);
  }

  /**
   * Wraps a view tree of this layout that has already been inflated instead of inflating a new
   * one, and casts the result to this type.
   */
  public static ActivityCertImgUploadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCertImgUploadBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCertImgUploadBinding)bind(component, view, R.layout.activity_cert_img_upload);
  }
}
