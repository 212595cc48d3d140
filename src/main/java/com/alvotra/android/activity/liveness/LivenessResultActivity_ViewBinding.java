/*
 * Looks up LivenessResultActivity's result text, image, button, loading view and result layout in
 * a source view and assigns them to the target's fields. unbind nulls those fields and the target,
 * and a second call throws.
 */
package com.alvotra.android.activity.liveness;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvotra.android.R;
import com.alvotra.android.common.view.PageLoadingView;

public class LivenessResultActivity_ViewBinding<T extends LivenessResultActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LivenessResultActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view is not the given class,
    // naming the field from this string in the error.
    target.mTvResultTip = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'mTvResultTip'", TextView.class);
    target.mImResult = Utils.findRequiredViewAsType(source, R.id.im_result, "field 'mImResult'", ImageView.class);
    target.mBtnGotIt = Utils.findRequiredViewAsType(source, R.id.btn_got_it, "field 'mBtnGotIt'", Button.class);
    target.mLayoutLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLayoutLoadingView'", PageLoadingView.class);
    target.mLayoutResult = Utils.findRequiredView(source, R.id.layout_result, "field 'mLayoutResult'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so the call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvResultTip = null;
    target.mImResult = null;
    target.mBtnGotIt = null;
    target.mLayoutLoadingView = null;
    target.mLayoutResult = null;

    this.target = null;
  }
}
