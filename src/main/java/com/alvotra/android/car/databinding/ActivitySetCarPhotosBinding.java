/*
 * Gives typed access to the car photos layout: four photo upload views, a SkeletonLayout and an
 * included header, plus one bindable title bar option. Each static inflate overload ends in the
 * base class's inflateInternal with this layout's resource id, and each bind overload ends in the
 * base bind, which returns the concrete subclass cast to this type. The constructor stores the
 * views and registers the header binding as a child. The option is written only through the
 * abstract setter, so the subclass can schedule a rebind that moves it into the header.
 */
package com.alvotra.android.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.car.R;
import com.alvotra.common.databinding.LayoutHeaderBindingBinding;
import com.alvotra.common.view.widget.SkeletonLayout;
import com.alvotra.common.view.widget.TitleBarOption;
import com.alvotra.common.view.widget.UploadPhotoView;

/**
 * Binding for activity_set_car_photos.
 */
public abstract class ActivitySetCarPhotosBinding extends ViewDataBinding {
  /**
   * This is the binding of the included header layout rather than a view, and it is registered as
   * a contained binding in the constructor.
   */
  @NonNull
  public final LayoutHeaderBindingBinding header;

  /**
   * The four photo views are separate fields, numbered 1 to 4, rather than a list; they are stored
   * in that order by the constructor.
   */
  @NonNull
  public final UploadPhotoView imCarPhoto1;

  @NonNull
  public final UploadPhotoView imCarPhoto2;

  @NonNull
  public final UploadPhotoView imCarPhoto3;

  @NonNull
  public final UploadPhotoView imCarPhoto4;

  @NonNull
  public final SkeletonLayout skeletonLayout;

  /**
   * Holds the value last passed to setOption; getOption returns it unchanged, and it may be null.
   */
  @Bindable
  protected TitleBarOption mOption;

  protected ActivitySetCarPhotosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutHeaderBindingBinding header,
      UploadPhotoView imCarPhoto1,
      UploadPhotoView imCarPhoto2,
      UploadPhotoView imCarPhoto3,
      UploadPhotoView imCarPhoto4,
      SkeletonLayout skeletonLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    // Makes this binding the header's container, so rebinds requested by the header go through
    // this binding.
    setContainedBinding(this.header);
    this.imCarPhoto1 = imCarPhoto1;
    this.imCarPhoto2 = imCarPhoto2;
    this.imCarPhoto3 = imCarPhoto3;
    this.imCarPhoto4 = imCarPhoto4;
    this.skeletonLayout = skeletonLayout;
  }

  public abstract void setOption(@Nullable TitleBarOption option);

  @Nullable
  public TitleBarOption getOption() {
    return mOption;
  }

  @NonNull
  public static ActivitySetCarPhotosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetCarPhotosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivitySetCarPhotosBinding>inflateInternal(inflater, R.layout.activity_set_car_photos, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetCarPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetCarPhotosBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the returned root view.
    return ViewDataBinding.<ActivitySetCarPhotosBinding>inflateInternal(inflater, R.layout.activity_set_car_photos, null, false, component);
  }

  public static ActivitySetCarPhotosBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetCarPhotosBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by this layout's resource id; view is expected to be the root of an
    // inflated car photos tree.
    return (ActivitySetCarPhotosBinding)bind(component, view, R.layout.activity_set_car_photos);
  }
}
