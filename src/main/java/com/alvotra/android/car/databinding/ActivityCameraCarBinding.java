/*
 * Holds typed references to the views of the camera screen layout, one public final field per view
 * with an id, and offers static factories that build the binding either by inflating the
 * activity_camera_car layout or by wrapping a view tree already inflated from it. The subclass
 * supplies every view through the protected constructor, and the fields never change afterwards.
 * Each factory without a component argument fetches the default component from DataBindingUtil and
 * hands off to the deprecated overload that takes one, so all paths end at the same layout.
 */
package com.alvotra.android.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.cameraview.CameraView;
import com.alvotra.android.car.R;

public abstract class ActivityCameraCarBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancelCameraCar;

  @NonNull
  public final ImageView btnConfirmCameraCar;

  @NonNull
  public final CameraView cvCameraCameraCar;

  @NonNull
  public final RelativeLayout flCameraCameraCar;

  @NonNull
  public final ImageView ivFlashCameraCar;

  @NonNull
  public final ImageView ivMaskCameraCar;

  @NonNull
  public final ImageView ivPlayCameraCar;

  @NonNull
  public final ImageView ivPreviewImgCameraCar;

  @NonNull
  public final LinearLayout llFlashTypeCameraCar;

  @NonNull
  public final LinearLayout llPreviewImgCameraCar;

  @NonNull
  public final TextView tvCancelCameraCar;

  @NonNull
  public final TextView tvFlashAutoCameraCar;

  @NonNull
  public final TextView tvFlashCloseCameraCar;

  @NonNull
  public final TextView tvFlashOpenCameraCar;

  @NonNull
  public final TextView tvTipCameraCar;

  /**
   * Stores each view exactly as the subclass located and cast it. The argument order must match
   * this parameter list: two same-typed views passed in swapped order would still compile but
   * leave fields pointing at the wrong views.
   */
  protected ActivityCameraCarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancelCameraCar, ImageView btnConfirmCameraCar, CameraView cvCameraCameraCar,
      RelativeLayout flCameraCameraCar, ImageView ivFlashCameraCar, ImageView ivMaskCameraCar,
      ImageView ivPlayCameraCar, ImageView ivPreviewImgCameraCar, LinearLayout llFlashTypeCameraCar,
      LinearLayout llPreviewImgCameraCar, TextView tvCancelCameraCar, TextView tvFlashAutoCameraCar,
      TextView tvFlashCloseCameraCar, TextView tvFlashOpenCameraCar, TextView tvTipCameraCar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancelCameraCar = btnCancelCameraCar;
    this.btnConfirmCameraCar = btnConfirmCameraCar;
    this.cvCameraCameraCar = cvCameraCameraCar;
    this.flCameraCameraCar = flCameraCameraCar;
    this.ivFlashCameraCar = ivFlashCameraCar;
    this.ivMaskCameraCar = ivMaskCameraCar;
    this.ivPlayCameraCar = ivPlayCameraCar;
    this.ivPreviewImgCameraCar = ivPreviewImgCameraCar;
    this.llFlashTypeCameraCar = llFlashTypeCameraCar;
    this.llPreviewImgCameraCar = llPreviewImgCameraCar;
    this.tvCancelCameraCar = tvCancelCameraCar;
    this.tvFlashAutoCameraCar = tvFlashAutoCameraCar;
    this.tvFlashCloseCameraCar = tvFlashCloseCameraCar;
    this.tvFlashOpenCameraCar = tvFlashOpenCameraCar;
    this.tvTipCameraCar = tvTipCameraCar;
  }

  /**
   * Uses the default component; root supplies layout parameters and, only when attachToRoot is
   * true, also becomes the parent of the new view.
   */
  @NonNull
  public static ActivityCameraCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCameraCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The four-argument inflate ends here and the two-argument one at its twin below; both name
    // activity_camera_car, so every binding of this type covers that one layout.
    return ViewDataBinding.<ActivityCameraCarBinding>inflateInternal(inflater, R.layout.activity_camera_car, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root view itself.
   */
  @NonNull
  public static ActivityCameraCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCameraCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the new view detached and without parent layout
    // parameters.
    return ViewDataBinding.<ActivityCameraCarBinding>inflateInternal(inflater, R.layout.activity_camera_car, null, false, component);
  }

  /**
   * Wraps an existing view tree instead of inflating a new one.
   */
  public static ActivityCameraCarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCameraCarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_camera_car; a view from another layout
    // will not yield this type.
    return (ActivityCameraCarBinding)bind(component, view, R.layout.activity_camera_car);
  }
}
