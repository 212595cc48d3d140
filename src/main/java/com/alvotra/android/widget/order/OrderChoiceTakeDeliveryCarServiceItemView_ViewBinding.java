/*
 * ButterKnife binding for OrderChoiceTakeDeliveryCarServiceItemView. It fills two groups of fields
 * from a source view: a no-choice group (its container, text, explanation and right-hand text) and
 * a choice group (its container, text, address, fee and cancel-service button). Each lookup throws
 * when the id is absent or the view is not of the given class, and the quoted field name appears
 * in the message. unbind clears every field and the stored target, so a second call throws
 * IllegalStateException, and subclasses that override unbind must call super.
 */
package com.alvotra.android.widget.order;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvotra.android.R;

public class OrderChoiceTakeDeliveryCarServiceItemView_ViewBinding<T extends OrderChoiceTakeDeliveryCarServiceItemView> implements Unbinder {
  protected T target;

  @UiThread
  public OrderChoiceTakeDeliveryCarServiceItemView_ViewBinding(T target, View source) {
    this.target = target;

    // Fields are assigned directly, so the target class must keep them non-private; the generic T
    // lets subclasses of the view reuse this binding.
    target.noChoiceRl = Utils.findRequiredViewAsType(source, R.id.rl_no_choice_choice_deliver_car_service, "field 'noChoiceRl'", RelativeLayout.class);
    target.textNoChoiceTv = Utils.findRequiredViewAsType(source, R.id.tv_text_no_choice_deliver_car_service, "field 'textNoChoiceTv'", TextView.class);
    target.explainTv = Utils.findRequiredViewAsType(source, R.id.tv_explain_no_choice_deliver_car_service, "field 'explainTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.tv_right_no_choice_deliver_car_service, "field 'rightTv'", TextView.class);
    target.choiceRl = Utils.findRequiredViewAsType(source, R.id.rl_choice_choice_deliver_car_service, "field 'choiceRl'", RelativeLayout.class);
    target.textChoiceTv = Utils.findRequiredViewAsType(source, R.id.tv_text_choice_deliver_car_service, "field 'textChoiceTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.tv_address_choice_deliver_car_service, "field 'addressTv'", TextView.class);
    target.feeTv = Utils.findRequiredViewAsType(source, R.id.tv_fee_choice_deliver_car_service, "field 'feeTv'", TextView.class);
    target.cancelServiceBtn = Utils.findRequiredViewAsType(source, R.id.btn_cancel_service_choice_deliver_car_service, "field 'cancelServiceBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.noChoiceRl = null;
    target.textNoChoiceTv = null;
    target.explainTv = null;
    target.rightTv = null;
    target.choiceRl = null;
    target.textChoiceTv = null;
    target.addressTv = null;
    target.feeTv = null;
    target.cancelServiceBtn = null;

    this.target = null;
  }
}
