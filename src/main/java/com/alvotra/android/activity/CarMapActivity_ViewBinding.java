/*
 * Binds a CarMapActivity's map controls and routes their taps to its handlers. Three views get
 * debounced listeners calling onClickBtnMyLocation, onClickFilterPrice and onClickFilterTran on
 * target; the progress bar is bound without one. unbind nulls the four fields, then detaches each
 * listener from its kept view.
 */
package com.alvotra.android.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvotra.android.R;
import com.alvotra.android.widget.search.SearchTabItemView;

public class CarMapActivity_ViewBinding<T extends CarMapActivity> implements Unbinder {
  protected T target;

  /**
   * Clickable views are held here so unbind can remove their listeners even after the activity
   * fields are cleared.
   */
  private View mMyLocationView;

  private View mFilterPriceView;

  private View mFilterTranView;

  @UiThread
  public CarMapActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is fetched as a plain View first, cast for the field, and reused for the listener,
    // so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.ib_my_location, "field 'mBtnMyLocation' and method 'onClickBtnMyLocation'");
    target.mBtnMyLocation = Utils.castView(view, R.id.ib_my_location, "field 'mBtnMyLocation'", ImageButton.class);
    mMyLocationView = view;
    // The debouncing listener ignores a click that arrives before its re-enable post has run, so a
    // quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnMyLocation();
      }
    });
    target.mProgressBarMap = Utils.findRequiredViewAsType(source, R.id.progressbar_map, "field 'mProgressBarMap'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.layout_filter_price, "field 'mLayoutFilterPrice' and method 'onClickFilterPrice'");
    target.mLayoutFilterPrice = Utils.castView(view, R.id.layout_filter_price, "field 'mLayoutFilterPrice'", SearchTabItemView.class);
    mFilterPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFilterPrice();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_filter_tran, "field 'mLayoutFilterTran' and method 'onClickFilterTran'");
    target.mLayoutFilterTran = Utils.castView(view, R.id.layout_filter_tran, "field 'mLayoutFilterTran'", SearchTabItemView.class);
    mFilterTranView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFilterTran();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnMyLocation = null;
    target.mProgressBarMap = null;
    target.mLayoutFilterPrice = null;
    target.mLayoutFilterTran = null;

    // Removing each listener breaks the path from the view to the captured activity.
    mMyLocationView.setOnClickListener(null);
    mMyLocationView = null;
    mFilterPriceView.setOnClickListener(null);
    mFilterPriceView = null;
    mFilterTranView.setOnClickListener(null);
    mFilterTranView = null;

    this.target = null;
  }
}
