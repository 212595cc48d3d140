/*
 * Exposes the photo contrast screen's views as typed fields, plus a title-bar option, and supplies
 * static factories that inflate or wrap that layout. Each factory without a component argument
 * passes the default component to its deprecated twin. That twin calls inflateInternal or bind
 * with the layout id, while the concrete subclass fills the fields and implements setOption.
 */
package com.alvotra.android.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.car.R;
import com.alvotra.common.databinding.LayoutHeaderBindingBinding;
import com.alvotra.common.view.widget.TitleBarOption;

/**
 * Binding for activity_car_photo_contrast.
 */
public abstract class ActivityCarPhotoContrastBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCommitCarPhotoContrast;

  @NonNull
  public final Button btnRetryCarPhotoContrast;

  /**
   * Binding of the included header layout, not a plain view; the title-bar option is pushed into
   * it.
   */
  @NonNull
  public final LayoutHeaderBindingBinding header;

  @NonNull
  public final ImageView ivPushCarPhotoContrast;

  @NonNull
  public final ImageView ivTemplateCarPhotoContrast;

  /**
   * Holds the last option passed to setOption; getOption returns this same reference, and it is
   * null until an option is set.
   */
  @Bindable
  protected TitleBarOption mOption;

  protected ActivityCarPhotoContrastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCommitCarPhotoContrast,
      Button btnRetryCarPhotoContrast,
      LayoutHeaderBindingBinding header,
      ImageView ivPushCarPhotoContrast,
      ImageView ivTemplateCarPhotoContrast) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommitCarPhotoContrast = btnCommitCarPhotoContrast;
    this.btnRetryCarPhotoContrast = btnRetryCarPhotoContrast;
    this.header = header;
    // Registers the header as a child binding, so its change notices and rebinds route through
    // this binding.
    setContainedBinding(this.header);
    this.ivPushCarPhotoContrast = ivPushCarPhotoContrast;
    this.ivTemplateCarPhotoContrast = ivTemplateCarPhotoContrast;
  }

  public abstract void setOption(@Nullable TitleBarOption option);

  @Nullable
  public TitleBarOption getOption() {
    return mOption;
  }

  @NonNull
  public static ActivityCarPhotoContrastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the returned root view
    // stays unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCarPhotoContrastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCarPhotoContrastBinding>inflateInternal(inflater, R.layout.activity_car_photo_contrast, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCarPhotoContrastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCarPhotoContrastBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned view has no parent and takes no layout
    // parameters from one.
    return ViewDataBinding.<ActivityCarPhotoContrastBinding>inflateInternal(inflater, R.layout.activity_car_photo_contrast, null, false, component);
  }

  public static ActivityCarPhotoContrastBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarPhotoContrastBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_car_photo_contrast instead of inflating a new
    // one.
    return (ActivityCarPhotoContrastBinding)bind(component, view, R.layout.activity_car_photo_contrast);
  }
}
