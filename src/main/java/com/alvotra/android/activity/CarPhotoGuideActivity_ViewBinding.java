/*
 * Binds a CarPhotoGuideActivity's guide and template image-text pairs and its two buttons, then
 * nulls all six fields and the target on unbind.
 */
package com.alvotra.android.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvotra.android.R;

public class CarPhotoGuideActivity_ViewBinding<T extends CarPhotoGuideActivity> implements Unbinder {
  protected T target;

  /**
   * Runs on the UI thread with source as the root holding every id; each required lookup throws if
   * its view is missing or mistyped.
   */
  @UiThread
  public CarPhotoGuideActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.guideIv = Utils.findRequiredViewAsType(source, R.id.iv_guide_car_photo_guide, "field 'guideIv'", ImageView.class);
    target.guideTv = Utils.findRequiredViewAsType(source, R.id.tv_guide_car_photo_guide, "field 'guideTv'", TextView.class);
    target.templateIv = Utils.findRequiredViewAsType(source, R.id.iv_template_car_photo_guide, "field 'templateIv'", ImageView.class);
    target.templateTv = Utils.findRequiredViewAsType(source, R.id.tv_template_car_photo_guide, "field 'templateTv'", TextView.class);
    target.playBtn = Utils.findRequiredViewAsType(source, R.id.btn_play_car_photo_guide, "field 'playBtn'", Button.class);
    target.albumBtn = Utils.findRequiredViewAsType(source, R.id.btn_album_car_photo_guide, "field 'albumBtn'", Button.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against double unbind: target is null once bindings are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.guideIv = null;
    target.guideTv = null;
    target.templateIv = null;
    target.templateTv = null;
    target.playBtn = null;
    target.albumBtn = null;

    // Setting target to null after the fields makes this binding unusable; a new one is needed to
    // bind again.
    this.target = null;
  }
}
