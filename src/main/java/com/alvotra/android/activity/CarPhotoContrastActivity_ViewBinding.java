/*
 * Binds the four views of a CarPhotoContrastActivity, two images and two buttons, and clears them
 * on unbind; no click listeners are set here.
 */
package com.alvotra.android.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvotra.android.R;

public class CarPhotoContrastActivity_ViewBinding<T extends CarPhotoContrastActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required, so a layout lacking any of these ids or holding a view of another
   * type fails here with an exception.
   */
  @UiThread
  public CarPhotoContrastActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.templateIv = Utils.findRequiredViewAsType(source, R.id.iv_template_car_photo_contrast, "field 'templateIv'", ImageView.class);
    target.pushIv = Utils.findRequiredViewAsType(source, R.id.iv_push_car_photo_contrast, "field 'pushIv'", ImageView.class);
    target.commitBtn = Utils.findRequiredViewAsType(source, R.id.btn_commit_car_photo_contrast, "field 'commitBtn'", Button.class);
    target.retryBtn = Utils.findRequiredViewAsType(source, R.id.btn_retry_car_photo_contrast, "field 'retryBtn'", Button.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Throws when called again after the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.templateIv = null;
    target.pushIv = null;
    target.commitBtn = null;
    target.retryBtn = null;

    this.target = null;
  }
}
