/*
 * Exposes the nine views of the scan layout as typed final fields and offers factory methods to
 * inflate that layout or bind an existing view to it. The class declares no variables, so callers
 * work only with the view fields. ActivityScanBindingImpl supplies the constructor arguments from
 * the slots of its id table. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.alvotra.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.home.R;

public abstract class ActivityScanBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flScanAreaScan;

  @NonNull
  public final ImageView ivAlbumScan;

  @NonNull
  public final ImageView ivBackScan;

  @NonNull
  public final RadioButton rbScanCarScan;

  @NonNull
  public final RadioButton rbScanCodeScan;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final RelativeLayout rlResultScan;

  @NonNull
  public final TextView tvResultScan;

  @NonNull
  public final TextView tvRetryScan;

  /**
   * Each argument is the view found under the matching id; the subclass passes them from its
   * mapped bindings array.
   */
  protected ActivityScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flScanAreaScan, ImageView ivAlbumScan, ImageView ivBackScan,
      RadioButton rbScanCarScan, RadioButton rbScanCodeScan, RadioGroup rg,
      RelativeLayout rlResultScan, TextView tvResultScan, TextView tvRetryScan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flScanAreaScan = flScanAreaScan;
    this.ivAlbumScan = ivAlbumScan;
    this.ivBackScan = ivBackScan;
    this.rbScanCarScan = rbScanCarScan;
    this.rbScanCodeScan = rbScanCodeScan;
    this.rg = rg;
    this.rlResultScan = rlResultScan;
    this.tvResultScan = tvResultScan;
    this.tvRetryScan = tvRetryScan;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityScanBinding>inflateInternal(inflater, R.layout.activity_scan, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must add the returned root view somewhere.
    return ViewDataBinding.<ActivityScanBinding>inflateInternal(inflater, R.layout.activity_scan, null, false, component);
  }

  public static ActivityScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on DataBinderMapperImpl returning ActivityScanBindingImpl for this layout id
    // after checking the view's tag.
    return (ActivityScanBinding)bind(component, view, R.layout.activity_scan);
  }
}
