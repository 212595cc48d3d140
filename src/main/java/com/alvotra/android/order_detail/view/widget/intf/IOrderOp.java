/*
 * Contract for carrying out a user operation described by a BaseOp.
 */
package com.alvotra.android.order_detail.view.widget.intf;

import com.alvotra.common.model.DataUserInfo;

public interface IOrderOp {
    void operateByType(DataUserInfo.BaseOp op);
}
