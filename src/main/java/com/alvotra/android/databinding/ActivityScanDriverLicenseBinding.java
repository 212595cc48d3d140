/*
 * Declares the typed view fields for the scan driver licence layout and the static inflate and
 * bind entry points that build a binding from that layout. A subclass constructor supplies every
 * view. Each overload without a component argument passes DataBindingUtil.getDefaultComponent() to
 * its deprecated twin. Both inflate paths end in ViewDataBinding.inflateInternal with
 * R.layout.activity_scan_driver_license.
 */
package com.alvotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.cameraview.CameraView;
import com.alvotra.android.R;
import com.alvotra.android.widget.ScanDriverLicenseView;

public abstract class ActivityScanDriverLicenseBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned once in the constructor; none is bound to a variable,
   * so callers use them only as direct view references.
   */
  @NonNull
  public final Button btnRetryScanDriverLicense;

  /**
   * Camera preview surface from the cameraview library, held here so the activity can drive it
   * directly.
   */
  @NonNull
  public final CameraView cvPreview;

  @NonNull
  public final ImageButton ibFlash;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final LinearLayout llFlashType;

  @NonNull
  public final LinearLayout llIdentifyDriverLicense;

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

  /**
   * A subclass must pass the views in exactly this parameter order; _localFieldCount goes straight
   * to ViewDataBinding.
   */
  protected ActivityScanDriverLicenseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnRetryScanDriverLicense, CameraView cvPreview,
      ImageButton ibFlash, ImageView ivPhoto, LinearLayout llFlashType,
      LinearLayout llIdentifyDriverLicense, RelativeLayout rlHandle, RelativeLayout rlPlay,
      TextView tvDescPhoto, TextView tvDescScan, TextView tvFlashAuto, TextView tvFlashClose,
      TextView tvFlashOpen, ScanDriverLicenseView viewFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRetryScanDriverLicense = btnRetryScanDriverLicense;
    this.cvPreview = cvPreview;
    this.ibFlash = ibFlash;
    this.ivPhoto = ivPhoto;
    this.llFlashType = llFlashType;
    this.llIdentifyDriverLicense = llIdentifyDriverLicense;
    this.rlHandle = rlHandle;
    this.rlPlay = rlPlay;
    this.tvDescPhoto = tvDescPhoto;
    this.tvDescScan = tvDescScan;
    this.tvFlashAuto = tvFlashAuto;
    this.tvFlashClose = tvFlashClose;
    this.tvFlashOpen = tvFlashOpen;
    this.viewFrame = viewFrame;
  }

  /**
   * attachToRoot decides whether the inflated layout is added to root; root may be null only when
   * attachToRoot is false.
   */
  @NonNull
  public static ActivityScanDriverLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScanDriverLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding for its root, cast to this type
    // through the generic parameter.
    return ViewDataBinding.<ActivityScanDriverLicenseBinding>inflateInternal(inflater, R.layout.activity_scan_driver_license, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScanDriverLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the result is detached and gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScanDriverLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false gives a standalone view tree that the caller must
    // attach, for example through setContentView.
    return ViewDataBinding.<ActivityScanDriverLicenseBinding>inflateInternal(inflater, R.layout.activity_scan_driver_license, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, using the default component.
   */
  public static ActivityScanDriverLicenseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanDriverLicenseBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library pick the binding class for this layout before the cast.
    return (ActivityScanDriverLicenseBinding)bind(component, view, R.layout.activity_scan_driver_license);
  }
}
