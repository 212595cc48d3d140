/*
 * Typed view holder for the activity_car_photo layout that exposes its back button and
 * UltraViewPager as final fields. Static factories either inflate the layout or bind an existing
 * view, and every overload ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_car_photo. The shorter overloads fill in DataBindingUtil's default component.
 * ActivityCarPhotoBindingImpl supplies the looked-up views through the protected constructor.
 */
package com.alvotra.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.common.R;
import com.tmall.ultraviewpager.UltraViewPager;

public abstract class ActivityCarPhotoBinding extends ViewDataBinding {

  public final ImageButton btnLeft;

  public final UltraViewPager viewpager;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and the view arguments arrive already found
   * and cast by the subclass.
   */
  protected ActivityCarPhotoBinding(Object _bindingComponent, View _root,
      final int _localFieldCount, final ImageButton btnLeft, final UltraViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityCarPhotoBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root,
    // for example through setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCarPhotoBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object bindingComponent) {
    return ViewDataBinding.<ActivityCarPhotoBinding>inflateInternal(inflater, R.layout.activity_car_photo, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityCarPhotoBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // With attachToRoot true, the inflater adds the new tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCarPhotoBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object bindingComponent) {
    return ViewDataBinding.<ActivityCarPhotoBinding>inflateInternal(inflater, R.layout.activity_car_photo, root, attachToRoot, bindingComponent);
  }

  /**
   * The view must be the root of an inflated activity_car_photo tree.
   */
  public static ActivityCarPhotoBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarPhotoBinding bind(@NonNull final View view,
      @Nullable final Object bindingComponent) {
    return (ActivityCarPhotoBinding)bind(bindingComponent, view, R.layout.activity_car_photo);
  }
}
