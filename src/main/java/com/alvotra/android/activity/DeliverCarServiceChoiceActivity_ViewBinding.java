/*
 * Binds a DeliverCarServiceChoiceActivity's save button, deliver and take address rows, and tip
 * layout. Taps on the first three go through debounced listeners to save,
 * toChooseDeliverAddressPage and toChooseTakeAddressPage on target. unbind clears the four fields
 * and detaches the three listeners before dropping target.
 */
package com.alvotra.android.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvotra.android.R;
import com.alvotra.android.widget.order.OrderChoiceTakeDeliveryCarServiceItemView;

public class DeliverCarServiceChoiceActivity_ViewBinding<T extends DeliverCarServiceChoiceActivity> implements Unbinder {
  protected T target;

  /**
   * These three hold the clickable views so their listeners can be removed on unbind.
   */
  private View mSaveView;

  private View mDeliverView;

  private View mTakeView;

  /**
   * target is final so the listeners below can call back into it.
   */
  @UiThread
  public DeliverCarServiceChoiceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // saveTv is a TextView, yet it acts as the save control through its click listener.
    view = Utils.findRequiredView(source, R.id.tv_save_take_delivery_car_service, "field 'saveTv' and method 'save'");
    target.saveTv = Utils.castView(view, R.id.tv_save_take_delivery_car_service, "field 'saveTv'", TextView.class);
    mSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    // The address rows are cast to OrderChoiceTakeDeliveryCarServiceItemView; a view of another
    // type in the layout makes the cast fail with an exception.
    view = Utils.findRequiredView(source, R.id.view_deliver_deliver_car_service, "field 'deliverAddressView' and method 'toChooseDeliverAddressPage'");
    target.deliverAddressView = Utils.castView(view, R.id.view_deliver_deliver_car_service, "field 'deliverAddressView'", OrderChoiceTakeDeliveryCarServiceItemView.class);
    mDeliverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toChooseDeliverAddressPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_take_deliver_car_service, "field 'takeAddressView' and method 'toChooseTakeAddressPage'");
    target.takeAddressView = Utils.castView(view, R.id.view_take_deliver_car_service, "field 'takeAddressView'", OrderChoiceTakeDeliveryCarServiceItemView.class);
    mTakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toChooseTakeAddressPage();
      }
    });
    // The tip layout takes no listener, so unbind only nulls its field.
    target.tipLl = Utils.findRequiredViewAsType(source, R.id.ll_tip_deliver_car_service, "field 'tipLl'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.saveTv = null;
    target.deliverAddressView = null;
    target.takeAddressView = null;
    target.tipLl = null;

    mSaveView.setOnClickListener(null);
    mSaveView = null;
    mDeliverView.setOnClickListener(null);
    mDeliverView = null;
    mTakeView.setOnClickListener(null);
    mTakeView = null;

    // Cleared last so a repeated unbind hits the null check and throws.
    this.target = null;
  }
}
