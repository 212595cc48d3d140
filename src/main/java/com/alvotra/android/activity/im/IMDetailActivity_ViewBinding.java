/*
 * Binds IMDetailActivity's header, loading, error, message and content views from a source view
 * into the target's fields. It also wires two debounced click listeners that call the target's
 * right-button and retry handlers. The constructor must run before those fields are read. unbind
 * clears the fields and listeners and can run once per binding.
 */
package com.alvotra.android.activity.im;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvotra.android.R;

public class IMDetailActivity_ViewBinding<T extends IMDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the right-button view so unbind can detach its listener after the target's field is
   * cleared.
   */
  private View view2131296385;

  private View view2131296424;

  @UiThread
  public IMDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mLayoutImHeader = Utils.findRequiredViewAsType(source, R.id.layout_im_header, "field 'mLayoutImHeader'", FrameLayout.class);
    target.mLayoutProgress = Utils.findRequiredView(source, R.id.loading_view, "field 'mLayoutProgress'");
    target.mLayoutError = Utils.findRequiredView(source, R.id.error_view, "field 'mLayoutError'");
    target.mTvErrroMsg = Utils.findRequiredViewAsType(source, R.id.tv_error_msg, "field 'mTvErrroMsg'", TextView.class);
    target.mContentView = Utils.findRequiredView(source, R.id.content, "field 'mContentView'");
    // findRequiredView fails when the id is absent, and the description string names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.btn_im_right, "field 'mBtnCustom' and method 'onClickBtnImRight'");
    target.mBtnCustom = view;
    view2131296385 = view;
    // DebouncingOnClickListener calls doClick, so the target handler receives no view argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnImRight();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_retry, "method 'onClickBtnRetry'");
    view2131296424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnRetry();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayoutImHeader = null;
    target.mLayoutProgress = null;
    target.mLayoutError = null;
    target.mTvErrroMsg = null;
    target.mContentView = null;
    target.mBtnCustom = null;

    // Removing the listeners drops the anonymous classes that hold the final target reference.
    view2131296385.setOnClickListener(null);
    view2131296385 = null;
    view2131296424.setOnClickListener(null);
    view2131296424 = null;

    this.target = null;
  }
}
