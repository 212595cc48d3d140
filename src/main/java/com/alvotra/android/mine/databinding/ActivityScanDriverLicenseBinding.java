/*
 * Holds typed, non-null references to the views of activity_scan_driver_license: a CameraView
 * preview, a ScanDriverLicenseView frame, a flash ImageButton with a LinearLayout of three
 * flash-mode TextViews, an ImageView, two RelativeLayouts and two description TextViews. No
 * bindable variables are declared, so callers drive these views directly. The inflate overloads
 * all reach ViewDataBinding.inflateInternal with R.layout.activity_scan_driver_license, and the
 * bind overloads attach to a view already inflated from that layout.
 */
package com.alvotra.android.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.mine.R;
import com.alvotra.android.widget.ScanDriverLicenseView;
import com.google.android.cameraview.CameraView;

/**
 * Binding for activity_scan_driver_license.
 */
public abstract class ActivityScanDriverLicenseBinding extends ViewDataBinding {
  @NonNull
  public final CameraView cvPreview;

  @NonNull
  public final ImageButton ibFlash;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final LinearLayout llFlashType;

  @NonNull
  public final RelativeLayout rlHandle;

  @NonNull
  public final RelativeLayout rlPlay;

  @NonNull
  public final TextView tvDescPhoto;

  @NonNull
  public final TextView tvDescScan;

  @NonNull
  public final TextView tvFlashAuto;

  @NonNull
  public final TextView tvFlashClose;

  @NonNull
  public final TextView tvFlashOpen;

  @NonNull
  public final ScanDriverLicenseView viewFrame;

  protected ActivityScanDriverLicenseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CameraView cvPreview,
      ImageButton ibFlash,
      ImageView ivPhoto,
      LinearLayout llFlashType,
      RelativeLayout rlHandle,
      RelativeLayout rlPlay,
      TextView tvDescPhoto,
      TextView tvDescScan,
      TextView tvFlashAuto,
      TextView tvFlashClose,
      TextView tvFlashOpen,
      ScanDriverLicenseView viewFrame) {
    // _localFieldCount comes from the concrete subclass and sizes the set of fields this binding
    // observes.
    super(_bindingComponent, _root, _localFieldCount);
    // Each view is assigned once here, and the fields are final, so a binding keeps referring to
    // the views it was created with.
    this.cvPreview = cvPreview;
    this.ibFlash = ibFlash;
    this.ivPhoto = ivPhoto;
    this.llFlashType = llFlashType;
    this.rlHandle = rlHandle;
    this.rlPlay = rlPlay;
    this.tvDescPhoto = tvDescPhoto;
    this.tvDescScan = tvDescScan;
    this.tvFlashAuto = tvFlashAuto;
    this.tvFlashClose = tvFlashClose;
    this.tvFlashOpen = tvFlashOpen;
    this.viewFrame = viewFrame;
  }

  @NonNull
  public static ActivityScanDriverLicenseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent; the deprecated overload accepts an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanDriverLicenseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityScanDriverLicenseBinding>inflateInternal(inflater, R.layout.activity_scan_driver_license, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScanDriverLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanDriverLicenseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and returns the root detached for the caller to place.
    return ViewDataBinding.<ActivityScanDriverLicenseBinding>inflateInternal(inflater, R.layout.activity_scan_driver_license, null, false, component);
  }

  public static ActivityScanDriverLicenseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanDriverLicenseBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from activity_scan_driver_license; the layout id chooses the
    // binding class that is cast here.
    return (ActivityScanDriverLicenseBinding)bind(component, view, R.layout.activity_scan_driver_license);
  }
}
