/*
 * Contract for binding an order action onto a root view and its title and description views.
 */
package com.alvotra.android.order_detail.view.widget.intf;

import android.view.View;

import com.alvotra.android.order_detail.model.bean.DataOrderDetail;

public interface IOrderOpView {
    void setActionOp(View viewRoot, View extraViewTitle, View extraViewDesc, DataOrderDetail.OrderAction action);
}
