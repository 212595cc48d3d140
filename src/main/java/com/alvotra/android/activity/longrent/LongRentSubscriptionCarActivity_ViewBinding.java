/*
 * Wires three views of a LongRentSubscriptionCarActivity layout to its click handlers: for each
 * one, the constructor looks up the view in source, keeps it in a field and installs a debouncing
 * listener that calls submitData, onCityClicked or onDuration on the target. unbind must be called
 * after binding and at most once; it removes the listeners and drops every reference, so these
 * views no longer reach the activity.
 */
package com.alvotra.android.activity.longrent;

import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvotra.android.R;

public final class LongRentSubscriptionCarActivity_ViewBinding implements Unbinder {
  private LongRentSubscriptionCarActivity target;

  /**
   * Each view is kept only so that unbind can remove its listener later.
   */
  private View view2131298645;

  private View view2131298331;

  private View view2131298401;

  @UiThread
  public LongRentSubscriptionCarActivity_ViewBinding(final LongRentSubscriptionCarActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_bt_submit, "method 'submitData'");
    view2131298645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitData();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_city_desc, "method 'onCityClicked'");
    view2131298331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCityClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mm_duration, "method 'onDuration'");
    view2131298401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDuration();
      }
    });
  }

  @Override
  public void unbind() {
    // The first unbind sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131298645.setOnClickListener(null);
    view2131298645 = null;
    view2131298331.setOnClickListener(null);
    view2131298331 = null;
    view2131298401.setOnClickListener(null);
    view2131298401 = null;
  }
}
