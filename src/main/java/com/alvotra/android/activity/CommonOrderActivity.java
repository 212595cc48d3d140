/*
 * Binds an order action onto a container view and its title and description views, and sends the
 * action's operation to the object returned by getImpOrderOp(). Clicks on the container and direct
 * operateByType calls both end in that object's oprateByType. A null action hides the container.
 */
package com.alvotra.android.activity;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alvotra.android.order_detail.controller.ImpDefaultOrderOp;
import com.alvotra.android.order_detail.model.bean.DataOrderDetail;
import com.alvotra.android.order_detail.view.widget.intf.ICommonOrderView;
import com.alvotra.android.order_detail.view.widget.intf.IOrderOp;
import com.alvotra.android.order_detail.view.widget.intf.IOrderOpView;
import com.alvotra.common.model.DataUserInfo;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.view.activity.BaseActivity;

public abstract class CommonOrderActivity extends BaseActivity implements ICommonOrderView, IOrderOpView, IOrderOp {
    protected ImpDefaultOrderOp mDefaultOrderOp;


    @Override
    public void setActionOp(View container, View title, View desc, DataOrderDetail.OrderAction op) {
        // With no container there is nothing to hide or wire, so the title and desc views are left
        // as they are.
        if (container == null) {
            return;
        }
        if (op == null) {
            container.setVisibility(View.GONE);
            return;
        }
        // Text is set only when the view is a TextView and the text is non-empty, so an empty
        // title keeps whatever the view showed before; Utils.matchHTML decides between
        // Html.fromHtml rendering and plain text.
        if (title != null && !TextUtils.isEmpty(op.getTitle()) && (title instanceof TextView)) {
            if (Utils.matchHTML(op.getTitle())) {
                ((TextView) title).setText(Html.fromHtml(op.getTitle()));
            } else {
                ((TextView) title).setText(op.getTitle());
            }
        }
        if (desc != null && !TextUtils.isEmpty(op.getDesc()) && (desc instanceof TextView)) {
            if (Utils.matchHTML(op.getDesc())) {
                ((TextView) desc).setText(Html.fromHtml(op.getDesc()));
            } else {
                ((TextView) desc).setText(op.getDesc());
            }
        }
        // The listener is attached only when the action carries an operation; it reads op.getOp()
        // again when clicked.
        if (op.getOp() != null) {
            container.setOnClickListener(v -> {
                getImpOrderOp().oprateByType(op.getOp());
            });
        }
    }


    @Override
    public void operateByType(DataUserInfo.BaseOp op) {
        getImpOrderOp().oprateByType(op);
    }
}
