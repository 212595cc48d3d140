/*
 * Wires a CameraCarActivity's view fields to the views in its layout and later releases them. The
 * constructor looks up fifteen views by id in source and assigns each to a matching field on
 * target; unbind sets all of them back to null. It must be created after the layout exists, since
 * every lookup is required and fails with an exception when an id is absent or the view has
 * another type.
 */
package com.alvotra.android.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.cameraview.CameraView;
import com.alvotra.android.R;

public class CameraCarActivity_ViewBinding<T extends CameraCarActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public CameraCarActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name is used only in the exception message when this lookup fails.
    target.flashIv = Utils.findRequiredViewAsType(source, R.id.iv_flash_camera_car, "field 'flashIv'", ImageView.class);
    target.cameraCv = Utils.findRequiredViewAsType(source, R.id.cv_camera_camera_car, "field 'cameraCv'", CameraView.class);
    target.maskIv = Utils.findRequiredViewAsType(source, R.id.iv_mask_camera_car, "field 'maskIv'", ImageView.class);
    target.mCameraViewContanier = Utils.findRequiredViewAsType(source, R.id.fl_camera_camera_car, "field 'mCameraViewContanier'", FrameLayout.class);
    target.flashTypeLl = Utils.findRequiredViewAsType(source, R.id.ll_flash_type_camera_car, "field 'flashTypeLl'", LinearLayout.class);
    target.flashOpenTv = Utils.findRequiredViewAsType(source, R.id.tv_flash_open_camera_car, "field 'flashOpenTv'", TextView.class);
    target.flashAutoTv = Utils.findRequiredViewAsType(source, R.id.tv_flash_auto_camera_car, "field 'flashAutoTv'", TextView.class);
    target.flashCloseTv = Utils.findRequiredViewAsType(source, R.id.tv_flash_close_camera_car, "field 'flashCloseTv'", TextView.class);
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tv_tip_camera_car, "field 'tipTv'", TextView.class);
    target.playIv = Utils.findRequiredViewAsType(source, R.id.iv_play_camera_car, "field 'playIv'", ImageView.class);
    target.cancelTv = Utils.findRequiredViewAsType(source, R.id.tv_cancel_camera_car, "field 'cancelTv'", TextView.class);
    target.previewLl = Utils.findRequiredViewAsType(source, R.id.ll_preview_img_camera_car, "field 'previewLl'", LinearLayout.class);
    target.previewIv = Utils.findRequiredViewAsType(source, R.id.iv_preview_img_camera_car, "field 'previewIv'", ImageView.class);
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.btn_confirm_camera_car, "field 'confirmBtn'", Button.class);
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.btn_cancel_camera_car, "field 'cancelBtn'", Button.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the activity's references to the views so they are not kept alive
    // through it after unbind.
    target.flashIv = null;
    target.cameraCv = null;
    target.maskIv = null;
    target.mCameraViewContanier = null;
    target.flashTypeLl = null;
    target.flashOpenTv = null;
    target.flashAutoTv = null;
    target.flashCloseTv = null;
    target.tipTv = null;
    target.playIv = null;
    target.cancelTv = null;
    target.previewLl = null;
    target.previewIv = null;
    target.confirmBtn = null;
    target.cancelBtn = null;

    // Dropping target last lets the null check above catch any later unbind.
    this.target = null;
  }
}
