/*
 * Binds the views that BasePPOrderDetailActivity reads into its fields by id and routes
 * retry-button clicks to onClickBtnRetry; unbind clears them again.
 */
package com.alvotra.android.activity.base;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvotra.android.R;

public class BasePPOrderDetailActivity_ViewBinding<T extends BasePPOrderDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the retry click listener.
   */
  private View view2131296424;

  @UiThread
  public BasePPOrderDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at bind time if an id is missing from source.
    target.mLayoutProgress = Utils.findRequiredView(source, R.id.loading_view, "field 'mLayoutProgress'");
    target.mLayoutError = Utils.findRequiredView(source, R.id.ll_net_error_container, "field 'mLayoutError'");
    target.mTvErrroMsg = Utils.findRequiredViewAsType(source, R.id.tv__error, "field 'mTvErrroMsg'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.ptr_frame_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mBtn2OrderInfo = Utils.findRequiredViewAsType(source, R.id.btn_order_info, "field 'mBtn2OrderInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_retry, "method 'onClickBtnRetry'");
    view2131296424 = view;
    // Debouncing drops rapid repeat clicks, so a double tap does not start two retries.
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
    // Calling unbind a second time throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayoutProgress = null;
    target.mLayoutError = null;
    target.mTvErrroMsg = null;
    target.mSwipeRefreshLayout = null;
    target.mBtn2OrderInfo = null;

    view2131296424.setOnClickListener(null);
    view2131296424 = null;

    this.target = null;
  }
}
