/*
 * ButterKnife binding for TakeDeliverCarServiceItemView. The constructor finds each annotated
 * child in the source view and writes it into the target's package-visible fields, and unbind sets
 * those fields back to null. Each required-view lookup throws when the id is missing or the view
 * has the wrong type, and the quoted field name appears in the message. unbind clears the stored
 * target at its end, so a second call throws IllegalStateException.
 */
package com.alvotra.android.widget.ocardetails;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvotra.android.R;

public class TakeDeliverCarServiceItemView_ViewBinding<T extends TakeDeliverCarServiceItemView> implements Unbinder {
  protected T target;

  @UiThread
  public TakeDeliverCarServiceItemView_ViewBinding(T target, View source) {
    this.target = target;

    target.dateTV = Utils.findRequiredViewAsType(source, R.id.tv_date_item_take_delivery_car_service, "field 'dateTV'", TextView.class);
    target.pointIv = Utils.findRequiredViewAsType(source, R.id.iv_point_item_take_delivery_car_service, "field 'pointIv'", ImageView.class);
    // lineView is declared as a plain View, so this lookup performs no type check.
    target.lineView = Utils.findRequiredView(source, R.id.view_line_item_take_delivery_car_service, "field 'lineView'");
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.tv_content_item_take_delivery_car_service, "field 'contentTv'", TextView.class);
    target.imgSv = Utils.findRequiredViewAsType(source, R.id.sv_img_item_take_delivery_car_service, "field 'imgSv'", HorizontalScrollView.class);
    target.imgLl = Utils.findRequiredViewAsType(source, R.id.ll_img_item_take_delivery_car_service, "field 'imgLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dateTV = null;
    target.pointIv = null;
    target.lineView = null;
    target.contentTv = null;
    target.imgSv = null;
    target.imgLl = null;

    this.target = null;
  }
}
