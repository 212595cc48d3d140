/*
 * Binds two views of a LongRentSubscriptionResultActivity layout to its handlers. The button with
 * id btn_go_short_rent_long_rent_subscription_result calls onClickShortRent, and the image with id
 * iv_back_long_rent_subscription_result calls onClickLongRent. unbind undoes both bindings once.
 */
package com.alvotra.android.activity.longrent;

import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvotra.android.R;

public final class LongRentSubscriptionResultActivity_ViewBinding implements Unbinder {
  private LongRentSubscriptionResultActivity target;

  private View view2131298623;

  private View view2131298488;

  @UiThread
  public LongRentSubscriptionResultActivity_ViewBinding(
      final LongRentSubscriptionResultActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if btn_go_short_rent_long_rent_subscription_result is missing from the layout.
    view = Utils.findRequiredView(source, R.id.btn_go_short_rent_long_rent_subscription_result, "method 'onClickShortRent'");
    view2131298623 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a fast double tap runs
    // onClickShortRent once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShortRent();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_long_rent_subscription_result, "method 'onClickLongRent'");
    view2131298488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLongRent();
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes any later unbind call throw. After that, each listener is
    // removed and each view reference is dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131298623.setOnClickListener(null);
    view2131298623 = null;
    view2131298488.setOnClickListener(null);
    view2131298488 = null;
  }
}
